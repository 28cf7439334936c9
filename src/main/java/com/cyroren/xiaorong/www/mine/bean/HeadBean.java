/*
 * Carries one avatar string; with no setter it stays null unless assigned reflectively.
 */
package com.cyroren.xiaorong.www.mine.bean;

/**
 * 上传后的头像地址
 */
public class HeadBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
