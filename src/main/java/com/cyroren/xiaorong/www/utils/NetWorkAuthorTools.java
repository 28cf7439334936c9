package com.cyroren.xiaorong.www.utils;

import android.content.Context;

import com.megvii.licensemanager.LicenseManager;

/**
 * 人脸、身份证 SDK 的联网授权，在后台线程里向授权服务器申请
 */
public class NetWorkAuthorTools {

    public static void livessNetwork(Context context) {
        take(context, "liveness");
    }

    public static void idNetwork(Context context) {
        take(context, "idcard");
    }

    private static void take(final Context context, final String sdk) {
        final Context app = context.getApplicationContext();
        new Thread(() -> LicenseManager.takeLicenseFromNetwork(app, sdk)).start();
    }
}
