package com.cyroren.xiaorong.www.findHouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.home.bean.SearchBean;

import java.util.List;

/**
 * 搜索联想词列表
 */
public class SeachAdapter extends RecyclerView.Adapter<SeachAdapter.ViewHolder> {

    private Context mContext;
    private List<SearchBean> mDatas;
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public SeachAdapter(List<SearchBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(mDatas.get(position).getName());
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
        @BindView(R.id.search_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
