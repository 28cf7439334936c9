/*
 * Supplies wheel-picker rows from an array: getItemText turns each element into display text, and
 * getItemsCount reports the array length. City, province and county beans show their name, a
 * CharSequence is shown as is, and anything else uses toString. setDate swaps in a new array and
 * then notifies observers through the base class so the wheel redraws.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;

import com.cyroren.xiaorong.www.home.bean.CityData;
import com.cyroren.xiaorong.www.home.bean.CountyData;
import com.cyroren.xiaorong.www.home.bean.ProvinceData;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    // items
    private T items[];
    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);

        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        CharSequence text = null;
        // An index outside 0..length-1 leaves text null, so index 5 on a five-element array
        // returns null.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CityData){
                CityData s = (CityData) item;
                text = s.getCityName();
            }else if(item instanceof ProvinceData){
                ProvinceData s = (ProvinceData) item;
                text = s.getProvinceName();
            }else if(item instanceof CountyData){
                CountyData s = (CountyData) item;
                text = s.getCountyName();
            }else if (item instanceof CharSequence) {
                text = (CharSequence) item;
            }else {
                text = item.toString();
            }

        }
        return text;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    /**
     * 清除之前的旧数据
     */
    private void clear(){
        this.items=null;
    }

    /**刷新用
     * @param items
     */
    public void setDate(T[] items) {
        clear();
        this.items = items;
        // Notifying after the assignment means observers read the new array rather than the old
        // one.
        notifyDataChangedEvent();
    }
}
