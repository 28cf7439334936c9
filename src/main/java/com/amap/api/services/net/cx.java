/*
 * Abstract base for network clients: subclasses implement the raw-byte a and the full-response b,
 * the public a(dd, boolean) only delegates to b, and b(dd) rejects a null request, null address or
 * empty address with the same ay.
 */
package com.amap.api.services.net;

/**
 * 网络请求的基类：同步请求，以及发出前对请求的检查
 */
public abstract class cx {

    public abstract byte[] a(dd req) throws ay;

    public abstract df b(dd req, boolean retry) throws ay;

    /** 执行请求，取完整的响应 */
    public df a(dd req, boolean retry) throws ay {
        return b(req, retry);
    }

    /** 请求必须有地址 */
    protected void b(dd req) throws ay {
        if (req == null || req.i() == null || req.i().isEmpty()) {
            throw new ay("请求地址为空");
        }
    }
}
