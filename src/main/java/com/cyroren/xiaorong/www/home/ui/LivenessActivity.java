/*
 * Requests a network license before doing anything else on the page and, if that fails, shows a
 * toast and finishes; the page reuses the capture layout.
 */
package com.cyroren.xiaorong.www.home.ui;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.megvii.licensemanager.LicenseManager;

/**
 * 活体检测：先向授权服务器取授权，取不到就提示失败并关闭
 */
public class LivenessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("活体检测");
        hideRight(true);
        if (!LicenseManager.takeLicenseFromNetwork(this, "liveness")) {
            showToast("联网授权失败");
            finish();
        }
    }
}
