/*
 * A non-cancelable loading dialog that plays a frame animation in a transparent, undimmed window.
 * onCreate, which Dialog runs on the first show, inflates the layout, binds the image and attaches
 * the animation. show and cancel then start and stop the animation.
 */
package com.cyroren.xiaorong.www.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;

/**
 * 加载图
 */
public class Loading extends Dialog {
    private Context mContext;
    @BindView(R.id.loadingImg)
    ImageView img;
    AnimationDrawable animationDrawable;
    public Loading(Context context) {
        super(context);
        this.mContext = context;
    }

    public Loading(Context context, int theme) {
        // The theme argument is not used; R.style.loading is always applied.
        super(context, R.style.loading);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        // Binding has to come after setContentView, so that R.id.loadingImg exists in the window.
        ButterKnife.bind(this);
        animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.loading_list);
        img.setBackgroundDrawable(animationDrawable);
        initConfig();

    }

    private void initConfig() {
        // A ColorDrawable with no color is transparent, so only the layout's own content is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        //去除window的背景昏暗效果
        WindowManager.LayoutParams wmParams = getWindow().getAttributes();
        wmParams.dimAmount = 0f;
        getWindow().setAttributes(wmParams);
    }

    @Override
    public void show() {
        super.show();
        // On first use, super.show() runs onCreate, which is what gives startLoading a drawable to
        // start.
        startLoading();
    }

    @Override
    public void cancel() {
        super.cancel();
        stopLoading();
    }

    public void startLoading() {
        // animationDrawable stays null until onCreate runs, so calls made before the first show do
        // nothing.
        if (null != animationDrawable) {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }

    public void stopLoading() {
        if (null != animationDrawable) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }
}
