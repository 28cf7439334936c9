/*
 * Filter panel with one tappable row per OrderSqls, labeled by getName; a tap passes the row's
 * index in the list and its item to the listener.
 */
package com.cyroren.xiaorong.www.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.cyroren.xiaorong.www.findHouse.bean.OrderSqls;

import java.util.ArrayList;

/**
 * 筛选“排序”
 */
public class OrderSqlsView extends LinearLayout {
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void getValue(int distance, OrderSqls showText);
    }

    public OrderSqlsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(ArrayList<OrderSqls> list, Context context) {
        // Clears rows from any earlier call, so calling setData again replaces the options rather
        // than adding to them.
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final OrderSqls order = list.get(i);
            ExpandTabView.addRow(this, order.getName(), v -> {
                if (onSelectListener != null) {
                    onSelectListener.getValue(position, order);
                }
            });
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }
}
