package com.amap.api.services.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The README's example: requests through dc to a local HTTP server, printing what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
    private HttpServer server;
    private String base;

    @Before
    public void echoServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", ex -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = ex.getRequestBody()) {
                body.transferTo(in);
            }
            // With no body the reply ends in a space: a GET with X-Name amap gives "GET amap ".
            byte[] reply = (ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X-Name") + " " + in).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("X-Echo", "yes");
            // The length is declared up front; the reply is never empty because it always starts
            // with the method.
            ex.sendResponseHeaders(200, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private dd request(String path, byte[] body) {
        return new dd(base + path, Collections.singletonMap("X-Name", "amap"), body);
    }

    @Test
    public void aSynchronousRequestReturnsTheBody() throws Exception {
        byte[] get = dc.a(false).a(request("/echo", null));
        System.out.println("sync: " + new String(get, StandardCharsets.UTF_8));
        assertEquals("GET amap ", new String(get, StandardCharsets.UTF_8));
        assertEquals("POST amap hi", new String(dc.a(false).c(request("/echo", "hi".getBytes())), StandardCharsets.UTF_8));
    }

    @Test
    public void anAsynchronousRequestReportsTheResponseThenTheEnd() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        dc.a(true).a(request("/echo", "async".getBytes()), new de() {
            @Override
            public void a(Map<String, List<String>> headers, byte[] body) {
                // The server sends the header name as X-echo, because its Headers class keeps only
                // the first letter upper case; the value arrives as a list, so it prints as [yes].
                heard.add(headers.get("X-echo") + " " + new String(body, StandardCharsets.UTF_8));
            }

            @Override
            public void a() {
                heard.add("finished");
            }

            @Override
            public void a(ay e) {
                heard.add("failed " + e.getMessage());
            }
        });
        long end = System.currentTimeMillis() + 5000;
        // Waits up to 5 s for two entries, idling the main looper on each pass so anything posted
        // to it gets run.
        while (heard.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("async: " + heard);
        assertEquals("[[yes] POST amap async, finished]", heard.toString());
    }

    @Test
    public void failuresComeBackAsAyWithTheReason() {
        try {
            // /missing matches no context on the server, so the server answers 404.
            dc.a(false).a(request("/missing", null));
            fail();
        } catch (ay e) {
            assertEquals("服务器返回 404", e.getMessage());
        }
        try {
            dc.a(false).d(new dd("", null, null));
            fail();
        } catch (ay e) {
            assertEquals("请求地址为空", e.getMessage());
        }
    }
}
