/*
 * Only passes the layout constructor on to AbstractWheel and adds no behavior of its own.
 */
package com.cyroren.xiaorong.www.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局里使用的竖直滚轮
 */
public class WheelVerticalView extends AbstractWheel {
    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
