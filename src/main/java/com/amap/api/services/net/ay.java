/*
 * Checked exception whose message carries the reason a network request failed.
 */
package com.amap.api.services.net;

/**
 * 网络请求失败，带原因
 */
public class ay extends Exception {
    public ay(String message) {
        super(message);
    }
}
