/*
 * Screen that shows the activity_about_us layout under the title 关于我们 and adds nothing else to
 * what BaseActivity provides.
 */
package com.cyroren.xiaorong.www.mine.ui;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;

/**
 * <p>类说明 关于我们
 */

public class AboutUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitle("关于我们");
    }
}
