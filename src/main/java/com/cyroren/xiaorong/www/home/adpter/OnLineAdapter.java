/*
 * Lists published house entries in a RecyclerView, each row showing the village, the owner's
 * monthly rent, the layout with area, the region and street, and an image loaded through
 * GlideManager. Rows read directly from the list given to the constructor. Only the row's button
 * reports clicks, not the whole row, and it passes the position to the listener set through
 * setListener.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.home.bean.OnLineHouseBean;
import com.cyroren.xiaorong.www.utils.GlideManager;

import java.util.List;

/**
 * 已上架
 */
public class OnLineAdapter extends RecyclerView.Adapter<OnLineAdapter.ViewHolder>{

    private Context mContext;
    private List<OnLineHouseBean.ShelvesHoursePublishListBean> mDatas;

    OnMyClickListener mListener;
    public void setListener(OnMyClickListener listener) {
        mListener = listener;
    }

    public OnLineAdapter(List<OnLineHouseBean.ShelvesHoursePublishListBean> datas,Context context){
        mDatas = datas;
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the RecyclerView apply the row root's
        // layout params while still adding the view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.online_item, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        OnLineHouseBean.ShelvesHoursePublishListBean bean = mDatas.get(position);
        // Concatenating with "" turns a null value into the text "null" rather than throwing.
        holder.village.setText(bean.getVillage()+"");
        holder.online_rent.setText(bean.getOwnerMonthRent()+"");
        // For 2 rooms, 1 hall and an area of 80 this reads "2室1厅•80㎡".
        holder.online_village.setText(bean.getHourseLayoutRoom() + "室"+bean.getHourseLayoutHall()+"厅"+"•"+bean.getArea()+"㎡");
        holder.online_area.setText(bean.getRegionName()+" "+bean.getStreetName());
        GlideManager.ImageLoader(mContext,bean.getImageUrl(),holder.online_img);
        // The button gets a handler only when a listener exists at bind time, and rows bound
        // earlier are not updated by a later setListener.
        if (mListener != null){
            holder.online_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.click(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.village)
        TextView village;
        @BindView(R.id.online_img)
        ImageView online_img;
        @BindView(R.id.online_rent)
        TextView online_rent;
        @BindView(R.id.online_village)
        TextView online_village;
        @BindView(R.id.online_area)
        TextView online_area;
        @BindView(R.id.online_click)
        Button online_click;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
