/*
 * Describes one request: address, headers and body are fixed at construction, while the
 * package-visible f and g (both 15000 ms by default) and the proxy h, null until assigned, can be
 * changed afterwards.
 */
package com.amap.api.services.net;

import java.net.Proxy;
import java.util.Map;

/**
 * 一个请求：地址、请求头、请求体（为空时用 GET），连接和读取超时（毫秒），代理
 */
public class dd {
    int f = 15000;
    int g = 15000;
    Proxy h;
    private final String url;
    private final Map<String, String> headers;
    private final byte[] body;

    public dd(String url, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    public String i() {
        return url;
    }

    public Map<String, String> e() {
        return headers;
    }

    public byte[] d() {
        return body;
    }
}
