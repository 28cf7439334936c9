/*
 * The three overloads of a are told apart only by their parameter lists.
 */
package com.amap.api.services.net;

import java.util.List;
import java.util.Map;

/**
 * 异步请求的回调：收到响应、结束、失败
 */
public interface de {
    void a(Map<String, List<String>> headers, byte[] body);

    void a();

    void a(ay e);
}
