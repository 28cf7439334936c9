package com.cyroren.xiaorong.www.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 缩短 TabLayout 的指示条：给每个 tab 左右留出边距（dp）
 */
public class TabLayoutIndicatorTools {

    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // support 28: the tab views sit in the TabLayout's first child, its SlidingTabIndicator
        if (tabs.getChildCount() == 0) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = (int) (leftDip * density);
            params.rightMargin = (int) (rightDip * density);
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
