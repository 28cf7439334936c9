/*
 * Runnable whose run only calls the abstract a, so pool threads execute each subclass's work.
 */
package com.amap.api.services.net;

/**
 * 线程池里执行的任务
 */
abstract class dm implements Runnable {

    public abstract void a();

    @Override
    public void run() {
        a();
    }
}
