package com.cyroren.xiaorong.www.ready.bean;

/**
 * 最新版本
 */
public class ApkBean {
    private boolean mustUpdate;
    private String androidVersion;
    private String androidDownloadUrl;

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }
}
