/*
 * Binds viewing appointments to reserve_list_item rows with a listing image, a community name and
 * the appointment time. Both buttons report through one OnMy2ClickListener as a position plus an
 * action tag, so the caller branches on the tag. The cancel button's label depends on status but
 * its tag does not, so the caller has to check status itself to choose between cancelling and
 * deleting.
 */
package com.cyroren.xiaorong.www.mine.adapter;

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
import com.cyroren.xiaorong.www.base.OnMy2ClickListener;
import com.cyroren.xiaorong.www.mine.bean.ReserveBean;
import com.cyroren.xiaorong.www.utils.GlideManager;

import java.util.List;

/**
 * 看房预约：未看的可取消，已看的可删除（tag 2）；都可以拨打客服（tag 1）
 */
public class ReserveAdapter extends RecyclerView.Adapter<ReserveAdapter.ViewHolder> {

    private Context mContext;
    private List<ReserveBean.DataBean> mDatas;
    OnMy2ClickListener Listener;

    public void setListener(OnMy2ClickListener listener) {
        Listener = listener;
    }

    public ReserveAdapter(List<ReserveBean.DataBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    /**
     * Clears only when the argument is empty: an empty list removes every row, while a non-empty
     * one is ignored.
     */
    public void clearData(List list) {
        if (list.size() == 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.reserve_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ReserveBean.DataBean bean = mDatas.get(position);
        holder.name.setText(bean.getVillage());
        holder.time.setText("预约时间：" + bean.getAppointmentTime());
        // Status 1 shows 取消预约, and every other status value shows 删除.
        holder.cancel.setText(bean.getStatus() == 1 ? "取消预约" : "删除");
        // Image loading is handed to GlideManager with this row's ImageView as the target.
        GlideManager.ImageLoader(mContext, bean.getImageUrl(), holder.img);
        holder.call.setOnClickListener(v -> {
            if (Listener != null) {
                // Tag 1 marks the call button.
                Listener.clickDouble(position, 1);
            }
        });
        holder.cancel.setOnClickListener(v -> {
            if (Listener != null) {
                // Tag 2 is sent whatever the label reads, with the position captured at bind time.
                Listener.clickDouble(position, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_img)
        ImageView img;
        @BindView(R.id.house_name)
        TextView name;
        @BindView(R.id.reserve_time)
        TextView time;
        @BindView(R.id.reserve_call)
        TextView call;
        @BindView(R.id.reserve_cancel)
        TextView cancel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
