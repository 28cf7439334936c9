package com.cyroren.xiaorong.www.mine.bean;

/**
 * 换绑手机后的新 token
 */
public class UpdateMobileBean {
    private String token;

    public String getToken() {
        return token;
    }
}
