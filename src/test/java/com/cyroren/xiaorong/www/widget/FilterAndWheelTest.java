/*
 * Exercises three custom widgets under Robolectric with hand-built touch events and clicks: the
 * vertical wheel with its array adapter, the wheel dialog, and the filter tab bar with its panels.
 * The wheel is measured and laid out by hand so that its row height is known, and its change
 * listener records every step as old>new. The dialog and filter tests show, cancel, reload and
 * show again, checking that the same views are reused without extra columns or tabs.
 */
package com.cyroren.xiaorong.www.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyroren.xiaorong.www.home.adpter.ArrayWheelAdapter;
import com.cyroren.xiaorong.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterAndWheelTest {

    private static void touch(View view, int action, float y) {
        // Builds a single-pointer event at x 10 and the given y, with down time and event time
        // both the current uptime, and dispatches it straight to the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void theWheelSelectsByDragAndByTapAndReportsEachChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelVerticalView wheel = (WheelVerticalView) activity.getLayoutInflater().inflate(R.layout.wheel_view, null);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(activity, new String[]{"a", "b", "c", "d", "e"});
        adapter.setItemResource(R.layout.wheel_text_centered);
        adapter.setItemTextResource(R.id.text);
        wheel.setViewAdapter(adapter);
        new LinearLayout(activity).addView(wheel);
        List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, old, now) -> changes.add(old + ">" + now));
        // Exact width and unspecified height, so the wheel picks its own height; one fifth of that
        // is taken as a row height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        int item = wheel.getMeasuredHeight() / 5;

        // Index 9 is past the last of five items and lands on 4, reported as 0>4.
        wheel.setCurrentItem(9);
        assertEquals(4, wheel.getCurrentItem());
        // drag down two items: the selection moves up by two
        touch(wheel, MotionEvent.ACTION_DOWN, 100);
        touch(wheel, MotionEvent.ACTION_MOVE, 100 + 2 * item);
        touch(wheel, MotionEvent.ACTION_UP, 100 + 2 * item);
        assertEquals(2, wheel.getCurrentItem());
        // a tap on the row below the centre picks it
        float below = wheel.getMeasuredHeight() / 2f + item;
        touch(wheel, MotionEvent.ACTION_DOWN, below);
        touch(wheel, MotionEvent.ACTION_UP, below);
        assertEquals(3, wheel.getCurrentItem());
        assertEquals(Arrays.asList("0>4", "4>3", "3>2", "2>3"), changes);

        // Replacing the data with one item resets the selection to 0.
        adapter.setDate(new String[]{"x"});
        assertEquals(0, wheel.getCurrentItem());
    }

    @Test
    public void theWheelDialogKeepsOneColumnPerItemWhenRefreshedEarlyAndShownAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelDialog<String> dialog = new WheelDialog<String>(activity).builder();
        // Two items give two columns; cancelling and showing again must not add columns, and
        // confirming returns one selected index per column.
        dialog.addSheetItem(new String[]{"a", "b"}, (wheel, old, now) -> { });
        dialog.RefreshView(new String[]{"x", "y", "z"}, (wheel, old, now) -> { });
        List<int[]> confirmed = new ArrayList<>();
        dialog.setOnConfirm(confirmed::add);
        dialog.show();
        // The second show reuses the dialog from the first, so the same view tree is inspected
        // after it.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.check_cancle).performClick();
        dialog.show();
        assertEquals(2, ((LinearLayout) shown.findViewById(R.id.wheel_layout)).getChildCount());
        shown.findViewById(R.id.check_affirmance).performClick();
        assertEquals(2, confirmed.get(0).length);
    }

    @Test
    public void theFilterBarKeepsItsPanelsAcrossReloadsAndReportsTheChoices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandTabView bar = new ExpandTabView(activity, null);
        LinearLayout root = new LinearLayout(activity);
        root.addView(bar);
        activity.setContentView(root);
        ViewRight more = new ViewRight(activity);
        List<String> chosen = new ArrayList<>();
        more.setOnSelectListener((matings, huxings, modes, types) -> chosen.add(matings + "|" + huxings + "|" + modes + "|" + types));
        ArrayList<View> panels = new ArrayList<>(Arrays.asList(new ViewMiddle(activity), more));
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("区域", "更多"));
        bar.setValue(titles, panels);
        // Clicking the second tab attaches the more panel to the window.
        bar.getChildAt(1).performClick();
        assertTrue(more.getParent() != null);
        // the filters come again (a reply, a city change): the same panels go in once more
        bar.setValue(titles, panels);
        assertEquals(2, bar.getChildCount());
        bar.getChildAt(1).performClick();
        assertTrue(more.isShown() || more.getParent() != null);
        bar.setTitle("望京", 0);
        assertEquals("望京", bar.getTitle(0));

        // The four lists print in listener order: matings, huxings, modes, types. No room-layout
        // choice is clicked, so the second list is empty.
        more.setRentType("2");
        click(more, "宽带");
        click(more, "冰箱");
        click(more, "整租");
        click(more, "长租");
        click(more, "确定");
        assertEquals("[1, 7]|[]|[1]|[2]", chosen.get(0));
        // The first back press closes the open panel and reports it handled; the second has
        // nothing to close.
        assertTrue(bar.onPressBack());
        assertFalse(bar.onPressBack());
    }

    /**
     * Searches only direct children for a TextView with exactly this text and a click listener; if
     * none matches, the test fails with the text as its message.
     */
    private static void click(LinearLayout panel, String text) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            View child = panel.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString()) && child.hasOnClickListeners()) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }
}
