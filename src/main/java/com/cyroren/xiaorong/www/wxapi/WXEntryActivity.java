/*
 * Receives WeChat callbacks, with all handling inherited from WXCallbackActivity.
 */
package com.cyroren.xiaorong.www.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
