/*
 * Titles the screen and builds a tab bar over a ViewPager. PublishAdapter supplies the pages
 * through the support fragment manager, setupWithViewPager makes the tabs follow the pager's
 * pages, and TabLayoutIndicatorTools is then called on the tab bar with the values 50 and 50.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.mine.adapter.PublishAdapter;
import com.cyroren.xiaorong.www.utils.TabLayoutIndicatorTools;

/**
 * 我的发布
 */

public class MyPublishActivity extends BaseActivity {
    @BindView(R.id.tablayout) TabLayout mTablayout;
    @BindView(R.id.viewpager) ViewPager mViewpager;
    PublishAdapter mAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的发布");
        mAdapter=new PublishAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        TabLayoutIndicatorTools.setIndicator(this,mTablayout,50,50);
    }
}
