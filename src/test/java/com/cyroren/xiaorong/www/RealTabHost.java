package com.cyroren.xiaorong.www;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadows keep tab indicators beside the TabWidget; these empty shadows
 * replace them, so TabHost and TabSpec run their real code and the tabs land in the TabWidget as
 * on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
