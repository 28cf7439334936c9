/*
 * Shows a list of house entries in a RecyclerView, each row displaying the monthly rent, the
 * village with room and hall counts, and an image loaded through GlideManager. The list passed to
 * the constructor is used directly, so its size drives getItemCount and each position reads that
 * same list. A click listener, if set before rows are bound, receives the tapped row's position.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.ready.bean.IndexBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.GlideManager;

import java.util.List;

public class HomeNewHouseAdapter extends RecyclerView.Adapter<HomeNewHouseAdapter.ViewHolder>{

    private Context mContext;
    private List<IndexBean.HoursesBean> mDatas;


    OnMyClickListener Listener;
    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public HomeNewHouseAdapter(List<IndexBean.HoursesBean> datas, Context context){
        this.mDatas = datas;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout attributes on the item XML's root are not
        // applied against the RecyclerView.
        View view = View.inflate(mContext, R.layout.home_newhouse_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        IndexBean.HoursesBean bean = mDatas.get(position);
        holder.price.setText(bean.getMonthRent()+"");
        // For 2 rooms and 1 hall this ends in "•2室1厅" after the village text, and only the village
        // goes through CheckTool.checkEmpty.
        holder.area.setText(CheckTool.checkEmpty(bean.getVillage())+"•"+bean.getHourseLayoutRoom()+"室"+bean.getHourseLayoutHall()+"厅");

        GlideManager.ImageLoader(mContext,bean.getImageUrl(),holder.img);

        // Rows bound while the listener is null get no click handler, and a recycled holder keeps
        // whatever handler an earlier bind gave it.
        if (Listener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Listener.click(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.home_item_price1)
        TextView price;
        @BindView(R.id.home_item_area)
        TextView area;
        @BindView(R.id.home_item_img)
        ImageView img;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
