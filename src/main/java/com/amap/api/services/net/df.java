/*
 * Plain holder: a takes the body bytes and b the header map.
 */
package com.amap.api.services.net;

import java.util.List;
import java.util.Map;

/**
 * 响应：内容与响应头
 */
public class df {
    public byte[] a;
    public Map<String, List<String>> b;
}
