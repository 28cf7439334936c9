/*
 * Supplies carousel pages as center-cropped ImageViews, one per item, and leaves image loading to
 * the subclass's loadImage. A click on a page reports its position and item to the listener, if
 * one was given. The data list starts empty, so getCount is 0 until add supplies a list.
 */
package com.cyroren.xiaorong.www.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的页面：每页一张图，点击回调所在位置
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    private final Context context;
    private final OnAutoViewPagerItemClickListener<T> listener;
    private List<T> data = new ArrayList<>();

    public interface OnAutoViewPagerItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    public BaseViewPagerAdapter(Context context, OnAutoViewPagerItemClickListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void loadImage(ImageView imageView, int position, T t);

    public abstract void setSubTitle(TextView subTitle, int position, T t);

    public void add(List<T> list) {
        // Replaces the list rather than appending to it; notifyDataSetChanged makes the pager read
        // getCount again.
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough to match a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadImage(imageView, position, data.get(position));
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, data.get(position));
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is that same ImageView, so removing it undoes the addView in instantiateItem.
        container.removeView((View) object);
    }
}
