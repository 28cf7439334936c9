/*
 * Supplies a two-page pager of booked viewings: page 0 is UnReserveFragment with the first title,
 * and page 1 is ReserveFragment with the second. The page count comes from mTitle, so the titles
 * and the getItem switch must grow together.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyroren.xiaorong.www.base.BaseFragment;
import com.cyroren.xiaorong.www.mine.ui.ReserveFragment;
import com.cyroren.xiaorong.www.mine.ui.UnReserveFragment;

public class ReservePageAdapter extends FragmentStatePagerAdapter {
    private String[] mTitle = {"未完成的约看","已完成的约看"};
    /**
     * Listed in page order beside mTitle; getItem builds its fragments through newInstance and
     * does not read this array.
     */
    private Class[] mFragment = {UnReserveFragment.class, ReserveFragment.class};

    public ReservePageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Any position other than 0 or 1 returns null.
        switch (position) {
            case 0:
                fragment = UnReserveFragment.newInstance();
                break;
            case 1:
                fragment = ReserveFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Two titles give two pages.
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence mTitleString = null;
        switch (position) {
            case 0:
                mTitleString = mTitle[0];
                break;
            case 1:
                mTitleString = mTitle[1];
                break;

            default:
                // Positions past the two known titles fall back to the superclass title.
                mTitleString = super.getPageTitle(position);
                break;
        }
        return mTitleString;
    }
}
