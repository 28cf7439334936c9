/*
 * Stand-in for the Umeng WeChat callback screen (WeChat sign-in and sharing are not rebuilt):
 * there is no WeChat answer to hand on, so it closes.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
