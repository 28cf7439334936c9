/*
 * Pages forward by itself: setAdapter(BaseViewPagerAdapter) schedules a runnable that moves one
 * page every INTERVAL ms, wrapping from the last page to the first and reposting itself each time,
 * until onDestroy removes it.
 */
package com.cyroren.xiaorong.www.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 每 3 秒翻到下一页、到最后一页回到第一页的轮播
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long INTERVAL = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseViewPagerAdapter adapter) {
        super.setAdapter(adapter);
        // Removing first keeps a second setAdapter call from starting a second loop that would
        // turn pages twice as often.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void onDestroy() {
        removeCallbacks(next);
    }
}
