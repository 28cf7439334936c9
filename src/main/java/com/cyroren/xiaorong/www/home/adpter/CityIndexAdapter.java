package com.cyroren.xiaorong.www.home.adpter;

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
import com.cyroren.xiaorong.www.home.bean.CityBean;

import java.util.List;

/**
 * 开通城市的网格
 */
public class CityIndexAdapter extends RecyclerView.Adapter<CityIndexAdapter.ViewHolder> {

    private Context mContext;
    private List<CityBean.CityListBean> mDatas;
    OnMyClickListener Listener;

    public void setOnMyClickListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public CityIndexAdapter(Context context, List<CityBean.CityListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.city_index_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(mDatas.get(position).getRegionName());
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
        @BindView(R.id.city_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
