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

    /**
     * The server the app talks to: BuildConfig.BASEURL, unless the "zixuan.baseurl" setting
     * points elsewhere (the replacement server of stubs/ on 127.0.0.1).
     */
    public static ZiXuanService getService(Context context) {
        final SpTools spTools = SpTools.getInstance(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    String token = spTools.getString("token");
                    return chain.proceed(token == null ? chain.request()
                            : chain.request().newBuilder().header("token", token).build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("zixuan.baseurl", BuildConfig.BASEURL))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ZiXuanService.class);
    }
}
