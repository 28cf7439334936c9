package com.cyroren.xiaorong.www.home.adpter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Contract between a wheel view and its data. Indexes run from 0 to getItemsCount() - 1,
 * getEmptyItem supplies views for slots outside that range, and registered observers are told when
 * the content changes.
 */
public interface WheelViewAdapter {

    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Gets a wheel item by its index.
     * A view is represents an item of wheel view
     * @param index the item index
     * @param convertView the wheel item view to be recycled
     * @param parent the parent group
     * @return the wheel item view
     */
    public View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * Gets a view that miss out of items in wheel view
     * Makes a cyclic look
     * @param convertView the old view to reuse if possible
     * @param parent the parent view
     * @return the empty item view
     */
    public View getEmptyItem(View convertView, ViewGroup parent);
    
    /**
     * Registers an observer that is called when changing an adapter content
     * @param observer the data set observer that will by called
     */
    public void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregisters an observer
     * @param observer the data set observer previously registered with
     * <code>registerDataSetObserver</code> function
     */
    public void unregisterDataSetObserver(DataSetObserver observer);    
}
