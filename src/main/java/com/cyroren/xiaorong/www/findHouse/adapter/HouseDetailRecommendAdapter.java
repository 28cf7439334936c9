/*
 * Binds the recommended houses at the bottom of a detail page to house_detail_recommend_item rows:
 * village, room count and area, monthly rent and an image through GlideManager. It holds the
 * caller's list by reference, so the caller must notify after changing it.
 */
package com.cyroren.xiaorong.www.findHouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.findHouse.bean.HouseDetailBean;
import com.cyroren.xiaorong.www.utils.GlideManager;

import java.util.List;

/**
 * 房源详情底部的推荐房源
 */
public class HouseDetailRecommendAdapter extends RecyclerView.Adapter<HouseDetailRecommendAdapter.ViewHolder> {

    private Context mContext;
    private List<HouseDetailBean.RecommendHourseListBean> mDatas;
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public HouseDetailRecommendAdapter(List<HouseDetailBean.RecommendHourseListBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.house_detail_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HouseDetailBean.RecommendHourseListBean bean = mDatas.get(position);
        holder.village.setText(bean.getVillage());
        // Same format as the search list, so 3 rooms and 80 ㎡ give "3居室•80㎡"; these rows have no
        // region line.
        holder.info.setText(bean.getHourseLayoutRoom() + "居室•" + bean.getArea() + "㎡");
        holder.price.setText(bean.getMonthRent() + "元/月");
        GlideManager.ImageLoader(mContext, bean.getImageUrl(), holder.img);
        // position is fixed when the row is bound and the click reports that value; the listener
        // is read at click time, so setting it later still works.
        holder.itemView.setOnClickListener(v -> {
            if (Listener != null) {
                Listener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null, because size() is called on it directly.
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_img)
        ImageView img;
        @BindView(R.id.recommend_village)
        TextView village;
        @BindView(R.id.recommend_info)
        TextView info;
        @BindView(R.id.recommend_price)
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
