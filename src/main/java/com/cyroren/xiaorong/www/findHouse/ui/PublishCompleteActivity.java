/*
 * Shows the publish-complete page and labels the toolbar's right text "新增房间"; tapping that text
 * finishes this activity, returning to the screen below it.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;

public class PublishCompleteActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_complete;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("发布完成");
        rightTv1.setText("新增房间");
    }
    @OnClick(R.id.toolbar_right1)
    public void right(){
        finish();
    }
}
