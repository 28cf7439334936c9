/*
 * Replacement for SmartRefreshLayout 1.0.x: a layout around one list. Pulling down while the
 * list is at its top refreshes; pushing up while it is at its end loads more (when enabled).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * No header or footer is drawn and the list never moves. The library refreshes when a pull past
 * its header is released; this one refreshes mid-drag once the finger passes three touch slops.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int slop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        // Both setters fill one field, so a later plain refresh listener drops load-more. The
        // library keeps the two listeners apart.
        this.listener = listener;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || listener == null) {
            return false;
        }
        refreshing = true;
        post(() -> listener.onRefresh(this));
        return true;
    }

    private boolean loadmore() {
        if (!enableLoadmore || loading || !(listener instanceof OnRefreshLoadmoreListener)) {
            return false;
        }
        loading = true;
        ((OnRefreshLoadmoreListener) listener).onLoadmore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (dy > slop && (content == null || !content.canScrollVertically(-1))) {
                return autoRefresh();
            }
            if (dy < -slop && (content == null || !content.canScrollVertically(1))) {
                return loadmore();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onInterceptTouchEvent(event);
        return true;
    }
}
