/*
 * Shows a detail screen that puts the "reason" string extra from the starting intent into its
 * single text view.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;

public class ErrorInfoActivity extends BaseActivity {
    @BindView(R.id.error_info)
    TextView textView;
    String reason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("详细原因");
        reason = getIntent().getStringExtra("reason");
        textView.setText(reason);
    }
}
