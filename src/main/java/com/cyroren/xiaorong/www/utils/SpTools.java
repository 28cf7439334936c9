package com.cyroren.xiaorong.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyroren.xiaorong.www.ready.bean.LoginBean;

/**
 * 登录用户的信息，每个 key 的类型固定：memberId、mobile 为 long，sex 与 is* 为 int，其余为 String
 */
public class SpTools {
    private static SpTools instance;
    private Context context;
    private SharedPreferences sp;

    private SpTools(Context context) {
        this.context = context;
    }

    /** Touches no context here: an activity may ask before it is attached. */
    public static synchronized SpTools getInstance(Context context) {
        if (instance == null) {
            instance = new SpTools(context);
        }
        return instance;
    }

    private SharedPreferences sp() {
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
            context = null;
        }
        return sp;
    }

    public long getLong(String key) {
        return sp().getLong(key, 0);
    }

    public String getString(String key) {
        return sp().getString(key, null);
    }

    public int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void saveUserinfo(LoginBean bean) {
        LoginBean.MemberBean member = bean.getMember();
        sp().edit()
                .putString("token", bean.getToken())
                .putLong("memberId", member.getMemberId())
                .putLong("mobile", member.getMobile())
                .putString("userName", member.getUserName())
                .putString("avatars", member.getAvatars())
                .putInt("sex", member.getSex())
                .putString("identityNumber", member.getIdentityNumber())
                .putString("trueName", member.getTrueName())
                .putInt("isRealnameAuth", member.getIsRealnameAuth())
                .putInt("isBindCard", member.getIsBindCard())
                .putInt("isIdcardUpload", member.getIsIdcardUpload())
                .apply();
    }

    public void clearData() {
        sp().edit().clear().apply();
    }
}
