/*
 * Wraps a fixed-size thread pool; a(int) creates it, and a(dm) queues a task, which waits while
 * all maxConnections threads are busy.
 */
package com.amap.api.services.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步请求的线程池，最多 maxConnections 个请求同时进行
 */
class dl {
    private final ExecutorService pool;

    private dl(int maxConnections) {
        pool = Executors.newFixedThreadPool(maxConnections);
    }

    static dl a(int maxConnections) {
        return new dl(maxConnections);
    }

    void a(dm task) {
        pool.execute(task);
    }
}
