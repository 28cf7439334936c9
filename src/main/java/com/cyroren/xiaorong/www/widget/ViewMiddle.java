/*
 * Filter panel with one row per PubRegionList, labeled by getRegionName; tapping a row hands that
 * region to the listener, with no index. setData replaces any rows from an earlier call.
 */
package com.cyroren.xiaorong.www.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.cyroren.xiaorong.www.findHouse.bean.PubRegionList;

import java.util.ArrayList;

/**
 * 筛选“区域”
 */
public class ViewMiddle extends LinearLayout {
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void getValue(PubRegionList showText);
    }

    public ViewMiddle(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(ArrayList<PubRegionList> list, Context context) {
        removeAllViews();
        for (final PubRegionList region : list) {
            ExpandTabView.addRow(this, region.getRegionName(), v -> {
                // The listener is read on each tap, so it may be set before or after setData.
                if (onSelectListener != null) {
                    onSelectListener.getValue(region);
                }
            });
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }
}
