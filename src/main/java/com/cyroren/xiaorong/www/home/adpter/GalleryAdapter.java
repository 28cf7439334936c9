/*
 * Shows local image files in a grid and keeps a list of chosen paths. Each tap toggles the tapped
 * path in selected, refusing an addition once n paths are chosen, then updates that cell's
 * checkbox and notifies the listener. Check state is recomputed from selected on every bind, so
 * recycled cells show the right state. getSelectedList returns the field itself, so changes made
 * by the caller affect the adapter.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册：点一下选中或取消，最多选 n 张
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<String> mDatas;
    /**
     * Chosen file paths in tap order; a path is added only when absent, so it holds no duplicates.
     */
    private ArrayList<String> selected = new ArrayList<>();
    /**
     * Selection limit; with n = 0 every tap on an unselected image only shows the limit toast.
     */
    private int n;
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public GalleryAdapter(ArrayList<String> datas, Context context, int n) {
        this.mDatas = datas;
        this.mContext = context;
        this.n = n;
    }

    public ArrayList<String> getSelectedList() {
        return selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String path = mDatas.get(position);
        Glide.with(mContext).load(new File(path)).into(holder.img);
        // Reset on every bind because the holder's checkbox may last have shown a different path.
        holder.check.setChecked(selected.contains(path));
        holder.itemView.setOnClickListener(v -> {
            // Example with n = 2 and two paths chosen: tapping a chosen one removes it, while
            // tapping a third shows 最多选择2张 and changes nothing.
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < n) {
                selected.add(path);
            } else {
                Toast.makeText(mContext, "最多选择" + n + "张", Toast.LENGTH_SHORT).show();
            }
            // Re-read from the list so the box matches the outcome, including the refused case,
            // where it stays unchecked.
            holder.check.setChecked(selected.contains(path));
            if (Listener != null) {
                // Fires on every tap, refused ones included, with the position captured at bind
                // time.
                Listener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gallery_img)
        ImageView img;
        @BindView(R.id.gallery_check)
        CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
