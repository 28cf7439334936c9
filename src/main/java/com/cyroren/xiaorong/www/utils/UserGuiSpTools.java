package com.cyroren.xiaorong.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 与登录无关的数据（城市区域），退出登录时不清除
 */
public class UserGuiSpTools {
    private static UserGuiSpTools instance;
    private final SharedPreferences sp;

    private UserGuiSpTools(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("user_gui", Context.MODE_PRIVATE);
    }

    public static synchronized UserGuiSpTools getInstance(Context context) {
        if (instance == null) {
            instance = new UserGuiSpTools(context);
        }
        return instance;
    }

    public void saveOrigin(String json) {
        sp.edit().putString("origin", json).apply();
    }

    public String getOrigin() {
        return sp.getString("origin", null);
    }
}
