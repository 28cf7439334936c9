/*
 * Launches whatever activity the manifest names as launcher on Robolectric, lets the main looper
 * run for a while, then draws the window's decor view into a PNG and prints every visible,
 * non-empty text in its tree. The package manager's launch intent supplies both the class to build
 * and the intent handed to it, so the run follows the manifest rather than a fixed class. Native
 * graphics mode makes the drawing produce real pixels.
 */
package com.cyroren.xiaorong.www;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on Robolectric (README: "Start the app"): the launcher activity of the
 * manifest, after ZiXuanApp, against the server that -Dzixuan.baseurl names. It saves a picture
 * of the first screen to target/start.png and prints the texts on it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // If the manifest has no launcher entry this returns null, and the next statement fails on
        // launch.getComponent().
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() drives the activity through its lifecycle to visible, so the decor view is laid
        // out before the waiting loop starts.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Fifty rounds of a 40 ms sleep and an idle give other threads about two seconds (50 × 40
        // ms) to finish, and each idle runs whatever has reached the main looper by then.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, and createBitmap throws on a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + ", picture " + png.getAbsolutePath());
        printTexts(decor);
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE cuts off its whole subtree, and
     * TextViews with empty text, EditTexts included, are skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
