package com.cyroren.xiaorong.www;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void showsThreeTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, activity.mTabHost.getTabWidget().getTabCount());
        assertEquals("首页", ((TextView) activity.mTabHost.getTabWidget().getChildTabViewAt(0).findViewById(R.id.indicator_text)).getText().toString());
    }
}
