package com.cyroren.xiaorong.www.utils;

import android.support.v4.view.ViewPager;

/**
 * 只需覆写用到的方法的 OnPageChangeListener
 */
public class MyViewPagerChange implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
