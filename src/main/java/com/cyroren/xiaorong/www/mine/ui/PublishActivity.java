/*
 * Shows the user's own publications as tabbed pages. A ViewPager backed by PublishAdapter supplies
 * the pages, and the TabLayout is linked to it so that tabs and pages stay in step.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.mine.adapter.PublishAdapter;
import com.cyroren.xiaorong.www.utils.TabLayoutIndicatorTools;

public class PublishActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    PublishAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的发布");
        mAdapter = new PublishAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        // Runs after setupWithViewPager, so the tabs it adjusts already exist.
        TabLayoutIndicatorTools.setIndicator(this, mTablayout, 60, 60);
    }
}
