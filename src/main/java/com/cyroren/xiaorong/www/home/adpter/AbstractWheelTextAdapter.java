/*
 * Builds text rows for a wheel control: subclasses supply the item count and getItemText, and
 * getItem inflates itemResource (or reuses convertView), finds the itemTextResource view inside it
 * and writes the text there. Both resource ids start at 0, so setItemResource and
 * setItemTextResource must be called before the first getItem or getEmptyItem. Observers
 * registered by the wheel are kept in a list and told of changes through notifyDataChangedEvent.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的文字适配器：每项由 itemResource 布局生成，文字写到其中的 itemTextResource
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    private final Context context;
    /**
     * Registered wheel observers in registration order; duplicates are kept.
     */
    private final List<DataSetObserver> observers = new ArrayList<>();
    private int itemResource;
    private int itemTextResource;
    private Typeface typeface;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public void setTextTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes yield null instead of a row, and with a count of 0 every index
        // does.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view is used as is, so it must come from the same itemResource layout for the
        // itemTextResource lookup to find the text view.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView text = view.findViewById(itemTextResource);
        text.setText(getItemText(index));
        // A null typeface leaves the view's current face, so a recycled row keeps whatever face it
        // already had.
        if (typeface != null) {
            text.setTypeface(typeface);
        }
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemResource, parent, false);
        ((TextView) view.findViewById(itemTextResource)).setText("");
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /**
     * Observers are called in registration order; one registered twice is notified twice, and a
     * single unregister removes only its first copy.
     */
    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : observers) {
            observer.onChanged();
        }
    }
}
