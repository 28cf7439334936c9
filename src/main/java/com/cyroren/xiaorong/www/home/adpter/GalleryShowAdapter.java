/*
 * Displays chosen photo paths followed by an add cell while fewer than MAX are chosen. Every cell,
 * the add cell included, reports its position to the listener, so the caller tells the add cell
 * apart by comparing that position with the list size.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 发布房源已选的照片；不满 6 张时最后一格是添加
 */
public class GalleryShowAdapter extends RecyclerView.Adapter<GalleryShowAdapter.ViewHolder> {
    /**
     * Cap on the photo count that still shows an add cell; at 6 or more paths the add cell
     * disappears.
     */
    private static final int MAX = 6;
    private Context mContext;
    private ArrayList<String> mDatas;
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public GalleryShowAdapter(ArrayList<String> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gallery_show_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position equal to the list size exists only when getItemCount added the extra cell.
        if (position == mDatas.size()) {
            holder.img.setImageResource(R.drawable.gallery_add);
        } else {
            Glide.with(mContext).load(new File(mDatas.get(position))).into(holder.img);
        }
        holder.itemView.setOnClickListener(v -> {
            if (Listener != null) {
                Listener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 3 paths give 4 cells with the add cell at position 3, 6 paths give 6 cells and
        // no add cell, and any more than 6 paths are all shown.
        return mDatas.size() < MAX ? mDatas.size() + 1 : mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gallery_show_img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
