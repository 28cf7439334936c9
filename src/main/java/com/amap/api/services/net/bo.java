/*
 * Singleton error logger for the network module: the static b forwards to the one shared instance,
 * whose c logs the throwable at error level under the tag NetManager.
 */
package com.amap.api.services.net;

import android.util.Log;

/**
 * 记录网络模块里捕获的错误
 */
class bo {
    private static final bo INSTANCE = new bo();

    static bo a() {
        return INSTANCE;
    }

    static void b(Throwable e, String className, String method) {
        INSTANCE.c(e, className, method);
    }

    void c(Throwable e, String className, String method) {
        Log.e("NetManager", className + "." + method, e);
    }
}
