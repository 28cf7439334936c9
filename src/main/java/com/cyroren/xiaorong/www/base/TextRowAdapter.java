/*
 * Base list adapter for rows of plain text: subclasses supply only text(item), and each row's root
 * view is cast to TextView when it is bound, so the layout passed in must have a TextView root.
 * The data list is held by reference, so the caller must notify after changing it, and clicks
 * report the bound position to the optional listener.
 */
package com.cyroren.xiaorong.www.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 每行一段文字的列表（行布局的根是 TextView），点击报告位置
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.ViewHolder> {

    private Context mContext;
    private List<T> mDatas;
    private int mLayout;
    OnMyClickListener Listener;

    protected TextRowAdapter(List<T> datas, Context context, int layout) {
        this.mDatas = datas;
        this.mContext = context;
        this.mLayout = layout;
    }

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    /** 这一行显示的文字 */
    protected abstract CharSequence text(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(text(mDatas.get(position)));
        // The listener is read when the click happens, so one set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(v -> {
            if (Listener != null) {
                Listener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
