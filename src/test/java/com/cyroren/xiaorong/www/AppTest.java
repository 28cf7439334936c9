package com.cyroren.xiaorong.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cyroren.xiaorong.www.utils.SpTools;
import com.cyroren.xiaorong.www.utils.UserGuiSpTools;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.Backend;
import server.ZiXuanServer;

/**
 * Each test talks to its own replacement server on a free port of 127.0.0.1, through the one
 * setting ZiXuanApp.getService reads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ZiXuanServer server;

    @Before
    public void startServer() throws Exception {
        server = new ZiXuanServer(0);
        server.start();
        online(true);
        System.setProperty("zixuan.h5url", "http://127.0.0.1:" + server.port() + "/h5/");
        // a click at the end of the last test left ButterKnife's debouncing switched off
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        for (Class<?> c : new Class<?>[]{SpTools.class, UserGuiSpTools.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Points the app at its server, or (false) at a closed port of this machine: no network. */
    protected void online(boolean online) {
        System.setProperty("zixuan.baseurl", "http://127.0.0.1:" + (online ? server.port() : 1) + "/");
    }

    /** Replies still on their way land in this test, not in the next one. */
    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** A finger pulls the list down: the refresh layout refreshes. */
    protected static void pull(View refreshLayout) {
        drag(refreshLayout, 10, 400);
    }

    /** A finger pushes the list up at its end: the refresh layout loads more. */
    protected static void push(View refreshLayout) {
        drag(refreshLayout, 400, 10);
    }

    private static void drag(View refreshLayout, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Intent intent, Class<T> cls) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen started most recently (permission requests aside). */
    protected static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String code(String mobile, String type) {
        return Backend.code(server, mobile, type);
    }

    protected static SpTools sp() {
        return SpTools.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Registers a member through the register screen; the member is then logged in. */
    protected void register(String mobile, String password) {
        com.cyroren.xiaorong.www.ready.RegisterActivity activity = start(com.cyroren.xiaorong.www.ready.RegisterActivity.class);
        type(activity, R.id.phone_num, mobile);
        click(activity, R.id.code_button);
        waitFor(() -> code(mobile, "0") != null);
        type(activity, R.id.code, code(mobile, "0"));
        type(activity, R.id.password, password);
        click(activity, R.id.register);
        waitFor(() -> sp().getLong("memberId") != 0);
    }
}
