/*
 * Binds house search results to find_house_item rows: each row shows the village, room count and
 * area, region and street, monthly rent, and an image loaded through GlideManager. The list is
 * shared with the caller, and clicks report the row position to a listener that can be set or
 * replaced at any time.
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
import com.cyroren.xiaorong.www.findHouse.bean.HouseSearchListBean;
import com.cyroren.xiaorong.www.utils.GlideManager;

import java.util.List;

/**
 * 找房列表：图片、小区、户型面积、区域、月租；点击报告位置
 */
public class FindHouseListAdapter extends RecyclerView.Adapter<FindHouseListAdapter.ViewHolder> {

    private Context mContext;
    private List<HouseSearchListBean.HoursesBean> mDatas;
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    /** Keeps the caller's list: the fragment adds pages to it and notifies. */
    public FindHouseListAdapter(List<HouseSearchListBean.HoursesBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    /**
     * Clears the shared list, which the caller also sees, only when datas is empty; a non-empty
     * argument changes nothing, and its items are never copied in. For example, an empty result
     * list removes all old rows.
     */
    public void clearData(List<HouseSearchListBean.HoursesBean> datas) {
        if (datas.size() == 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.find_house_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HouseSearchListBean.HoursesBean bean = mDatas.get(position);
        holder.village.setText(bean.getVillage());
        // For example, room count 2 and area 45 give "2居室•45㎡".
        holder.info.setText(bean.getHourseLayoutRoom() + "居室•" + bean.getArea() + "㎡");
        // Region and street are joined with one space.
        holder.region.setText(bean.getRegionName() + " " + bean.getStreetName());
        holder.price.setText(bean.getMonthRent() + "元/月");
        GlideManager.ImageLoader(mContext, bean.getImageUrl(), holder.img);
        // A listener is attached on every bind because a recycled row gets a new position.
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
        @BindView(R.id.find_item_img)
        ImageView img;
        @BindView(R.id.find_item_village)
        TextView village;
        @BindView(R.id.find_item_info)
        TextView info;
        @BindView(R.id.find_item_region)
        TextView region;
        @BindView(R.id.find_item_price)
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
