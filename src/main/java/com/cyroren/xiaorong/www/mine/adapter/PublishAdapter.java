/*
 * Supplies two ViewPager pages, unrented and rented listings, creating a new fragment for each
 * through its newInstance method and titling each page from mTitle.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyroren.xiaorong.www.mine.ui.RentFragment;
import com.cyroren.xiaorong.www.mine.ui.UnRentFragment;

public class PublishAdapter extends FragmentStatePagerAdapter {
	private String[] mTitle = { "未出租", "已出租" };
	private Class[] mFragment = {UnRentFragment.class, RentFragment.class };
	public PublishAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public Fragment getItem(int position) {
		// Stays null for positions other than 0 and 1; getCount returns 2, so the pager only asks
		// for those two.
		Fragment f = null;
		switch (position) {
			case 0:
				f = UnRentFragment.newInstance();
				break;
			case 1:
				f = RentFragment.newInstance();
				break;
		}
		return f;
	}
	@Override
	public int getCount() {
		// The page count comes from the titles array, so adding a page needs a new title as well
		// as a new case in getItem.
		return mTitle.length;
	}
	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence cs = null;
		switch (position) {
			case 0:
				cs = mTitle[0];
				break;
			case 1:
				cs = mTitle[1];
				break;
			default:
				// Positions outside 0 and 1 fall back to the superclass title.
				cs = super.getPageTitle(position);
		}
		return cs;
	}

}
