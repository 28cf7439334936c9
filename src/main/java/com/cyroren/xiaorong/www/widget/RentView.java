/*
 * Filter panel with one tappable row per HourseSearchPriceRangeList, labeled by getView; a tap
 * gives the listener the row's index and its item.
 */
package com.cyroren.xiaorong.www.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.cyroren.xiaorong.www.findHouse.bean.HourseSearchPriceRangeList;

import java.util.ArrayList;

/**
 * 筛选“租金”
 */
public class RentView extends LinearLayout {
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void getValue(int distance, HourseSearchPriceRangeList showText);
    }

    public RentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(ArrayList<HourseSearchPriceRangeList> list, Context context) {
        // Rows from an earlier call are removed first, so each call shows only the given list, in
        // order; an empty list leaves the panel empty.
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // The index reported is the list position, e.g. the third range reports distance 2.
            final int position = i;
            final HourseSearchPriceRangeList range = list.get(i);
            ExpandTabView.addRow(this, range.getView(), v -> {
                if (onSelectListener != null) {
                    onSelectListener.getValue(position, range);
                }
            });
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }
}
