package com.cyroren.xiaorong.www.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 模糊 ImageView 里已有的图片
 */
public class UtilBitmap {

    /** 缩小再放大，radius 越大越模糊 */
    public static void blurImageView(Context context, ImageView imageView, int radius) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || radius <= 0) {
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int w = Math.max(1, source.getWidth() / radius);
        int h = Math.max(1, source.getHeight() / radius);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        imageView.setImageBitmap(Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true));
    }
}
