/*
 * Property-info screen with two rows that both open ReleaseHousePage1Activity, passing "key" as 1
 * for the 整租 row and 2 for the 合租 row.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.view.View;

import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;

/**
 * 房产信息
 */
public class HouseInfoActivity extends BaseActivity{

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("房产信息");
    }


    @OnClick({R.id.hezu_layout,R.id.zhengzu_layout})
    public void click(View  v){
        // Any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.zhengzu_layout: // 整租
                startPage(ReleaseHousePage1Activity.class,"key",1);
                break;
            case R.id.hezu_layout: // 合租
                startPage(ReleaseHousePage1Activity.class,"key",2);
                break;
        }
    }
}
