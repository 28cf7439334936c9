/*
 * Pairs a failure reason with the callback that receives it.
 */
package com.amap.api.services.net;

/**
 * 发往主线程的消息内容：失败原因与回调
 */
class dg {
    ay a;
    de b;
}
