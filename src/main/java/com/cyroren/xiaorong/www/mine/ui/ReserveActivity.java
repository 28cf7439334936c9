/*
 * Hosts the "my appointments" screen, where a ViewPager is filled by ReservePageAdapter on the
 * support fragment manager and a TabLayout is linked to it, so tabs and pages switch together.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.mine.adapter.ReservePageAdapter;
import com.cyroren.xiaorong.www.utils.TabLayoutIndicatorTools;

/**
 * 我的预约
 */
public class ReserveActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    ReservePageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的预约");
        mAdapter = new ReservePageAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page, titled from the adapter's page
        // titles, so it has to come after setAdapter.
        mTablayout.setupWithViewPager(mViewpager);
        TabLayoutIndicatorTools.setIndicator(this,mTablayout,30,30);
    }

}
