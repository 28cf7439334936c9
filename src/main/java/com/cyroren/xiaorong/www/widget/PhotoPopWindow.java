/*
 * A popup for choosing a photo source, inflated from photo_pop_window and shown full width at the
 * bottom of the activity's window. Its camera and gallery buttons call the matching listener
 * method, and its cancel button dismisses it.
 */
package com.cyroren.xiaorong.www.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyroren.xiaorong.www.R;

/**
 * 底部弹出：拍照、相册、取消
 */
public class PhotoPopWindow extends PopupWindow {
    private final Activity activity;
    private PopWindowListener listener;

    public interface PopWindowListener {
        void camera();

        void gallery();
    }

    public PhotoPopWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.photo_pop_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View view = getContentView();
        // The listener field is read at tap time, so setListener has to be called before the user
        // can tap camera or gallery.
        view.findViewById(R.id.camera).setOnClickListener(v -> listener.camera());
        view.findViewById(R.id.gallery).setOnClickListener(v -> listener.gallery());
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    public void setListener(PopWindowListener listener) {
        this.listener = listener;
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
