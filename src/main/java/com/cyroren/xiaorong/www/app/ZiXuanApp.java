/*
 * Builds and caches the one Retrofit service the app uses to reach its server. getService compares
 * the configured base URL with the one the cache was built for and rebuilds only when they differ,
 * so changing the system property at run time switches servers on the next call. The method is
 * synchronized on the class, so two threads can't build at once.
 */
package com.cyroren.xiaorong.www.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyroren.xiaorong.www.BuildConfig;
import com.cyroren.xiaorong.www.network.ZiXuanService;
import com.cyroren.xiaorong.www.utils.SpTools;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZiXuanApp extends Application {
    private static ZiXuanService service;
    private static String serviceUrl;

    /**
     * The server the app talks to: BuildConfig.BASEURL, unless the "zixuan.baseurl" setting
     * points elsewhere (the replacement server of stubs/ on 127.0.0.1). Every request carries the
     * logged-in member's token in the "token" header.
     */
    public static synchronized ZiXuanService getService(Context context) {
        String url = System.getProperty("zixuan.baseurl", BuildConfig.BASEURL);
        if (service == null || !url.equals(serviceUrl)) {
            // The application context is captured instead of the caller's, so the interceptor
            // doesn't keep an activity alive.
            final Context app = context.getApplicationContext();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        String token = SpTools.getInstance(app).getString("token");
                        // With no saved token the request goes out unchanged; header() replaces
                        // any token header the request already had.
                        return chain.proceed(token == null ? chain.request()
                                : chain.request().newBuilder().header("token", token).build());
                    })
                    .build();
            // Callbacks are posted to the main looper, so response handlers can touch views
            // directly.
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ZiXuanService.class);
            serviceUrl = url;
        }
        return service;
    }
}
