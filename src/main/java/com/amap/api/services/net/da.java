/*
 * Performs one blocking HTTP exchange over HttpURLConnection. a forwards to request and, when
 * retry is set, repeats it once after an IOException. request connects through the proxy if one is
 * given, applies both timeouts and the headers, writes any body as a POST, rejects status codes
 * outside 200 to 299, and copies the header map and body bytes into a df. Every failure reaches
 * the caller as ay.
 */
package com.amap.api.services.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

/**
 * 执行一个 HTTP 请求：有请求体时 POST，否则 GET；retry 时网络错误重试一次
 */
class da {
    private final int connectTimeout;
    private final int readTimeout;
    private final Proxy proxy;
    private final boolean retry;

    da(int connectTimeout, int readTimeout, Proxy proxy, boolean retry) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.proxy = proxy;
        this.retry = retry;
    }

    df a(String url, Map<String, String> headers, byte[] body) throws ay {
        try {
            return request(url, headers, body);
        } catch (IOException e) {
            // Only IOException leads to the retry; an ay thrown by request for a non-2xx status is
            // not caught here, so a 500 reply goes straight to the caller and is never retried.
            if (!retry) {
                throw new ay("网络连接失败: " + e.getMessage());
            }
            try {
                return request(url, headers, body);
            } catch (IOException again) {
                throw new ay("网络连接失败: " + again.getMessage());
            }
        }
    }

    private df request(String url, Map<String, String> headers, byte[] body) throws IOException, ay {
        HttpURLConnection connection = (HttpURLConnection) (proxy == null ? new URL(url).openConnection()
                : new URL(url).openConnection(proxy));
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // With no body no method is set, so HttpURLConnection sends its default GET.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            throw new ay("服务器返回 " + code);
        }
        df response = new df();
        response.b = connection.getHeaderFields();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at end of stream; the whole body is
            // collected in memory before the df is returned.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            response.a = out.toByteArray();
        }
        return response;
    }
}
