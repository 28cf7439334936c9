/*
 * Lays out a row of equal-width tab labels, each paired by index with a panel view. Tapping a tab
 * shows its panel in a PopupWindow dropped below the row and colors that tab orange; tapping the
 * same tab again closes it. selected holds the open tab's index, or -1 when none is open. The
 * popup's dismiss listener resets selected, so every way of closing clears the highlight. The
 * filter panels build their rows with the static addRow.
 */
package com.cyroren.xiaorong.www.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyroren.xiaorong.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选栏：一排 tab，点一个 tab 在下方弹出它的面板，再点或选好后收起
 */
public class ExpandTabView extends LinearLayout {
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> panels = new ArrayList<>();
    private PopupWindow popupWindow;
    private int selected = -1;

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** 重新设置时复用同一批面板：先从旧的弹窗里取下来 */
    public void setValue(ArrayList<String> titles, ArrayList<View> views) {
        // Dismisses any open popup while the old tabs still exist, since its dismiss listener
        // recolors every tab in the list.
        onPressBack();
        removeAllViews();
        tabs.clear();
        panels.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(10), 0, dp(10));
            tab.setTextColor(getResources().getColor(R.color.black_1));
            tab.setOnClickListener(v -> toggle(position));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
            // titles and views are paired by index, so views needs at least as many entries as
            // titles.
            panels.add(views.get(i));
        }
    }

    private void toggle(int position) {
        // Read before onPressBack, because dismissing sets selected to -1 through the dismiss
        // listener; tapping the open tab therefore only closes it.
        boolean wasOpen = selected == position;
        onPressBack();
        if (wasOpen) {
            return;
        }
        View panel = panels.get(position);
        // A panel shown earlier can still have a parent from that popup, and a view that has a
        // parent cannot be added again, so it is detached first.
        if (panel.getParent() != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        panel.setBackgroundColor(Color.WHITE);
        popupWindow = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(() -> setSelected(-1));
        popupWindow.showAsDropDown(this);
        setSelected(position);
    }

    private void setSelected(int position) {
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(getResources().getColor(i == position ? R.color.orange : R.color.black_1));
        }
    }

    /** 收起打开的面板；有面板收起时返回 true */
    public boolean onPressBack() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    public String getTitle(int position) {
        return tabs.get(position).getText().toString();
    }

    public void setTitle(String title, int position) {
        tabs.get(position).setText(title);
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density, e.g. 10 dp at density 2 gives 20 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** 面板里的一行选项 */
    static TextView addRow(LinearLayout panel, String text, OnClickListener listener) {
        TextView row = new TextView(panel.getContext());
        row.setText(text);
        // 12 dp in pixels, truncated toward zero: at density 1.5 this gives 18.
        int padding = (int) (12 * panel.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextColor(panel.getResources().getColor(R.color.black_1));
        row.setOnClickListener(listener);
        panel.addView(row);
        return row;
    }
}
