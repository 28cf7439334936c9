/*
 * Feeds a ViewPager two pages, UnVisaFragment and VisaFragment, with titles taken from mTitle. The
 * page count is the length of that title array.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyroren.xiaorong.www.mine.ui.UnVisaFragment;
import com.cyroren.xiaorong.www.mine.ui.VisaFragment;

public class MonthApplayAdapter extends FragmentStatePagerAdapter {

    private String[] mTitle = new String[]{"未签约申请", "已签约申请"};
    private Class[] mFragment = new Class[]{UnVisaFragment.class,VisaFragment.class};
    public  MonthApplayAdapter(FragmentManager fm){
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return UnVisaFragment.newInstance();
            case 1:
                return VisaFragment.newInstance();

        }

        return null;
    }

    @Override
    public int getCount() {
        // Two titles give two pages, so getItem and getPageTitle must cover every index below this
        // count.
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return mTitle[0];
            case 1:
                return mTitle[1];
        }
        return super.getPageTitle(position);
    }
}
