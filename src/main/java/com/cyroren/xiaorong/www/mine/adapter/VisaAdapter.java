/*
 * Lists rent-loan applications in a RecyclerView, one month_application_list_item row per
 * MonthApplayBean.ApplyListBean. onBindViewHolder writes the house name, rent, term and submit
 * time, then sets the status text, colour and button label from the status code. The row button
 * can get two handlers: the status callback set through setMyOrderClickListener, and the position
 * callback set through setListener. When the position callback is present it is attached last and
 * replaces the first. The data list is the caller's, shared by reference.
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
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.mine.bean.MonthApplayBean;
import com.cyroren.xiaorong.www.utils.GlideManager;

import java.util.List;

/**
 * 租金贷界面
 */
public class VisaAdapter extends RecyclerView.Adapter<VisaAdapter.ViewHolder> {

    /**
     * Public and read at click time, so it can be swapped after rows are bound.
     */
    public MonthItemListener OnClickItemListener;

    /**
     * The caller's list, kept by reference; clearData empties it for the caller too.
     */
    private List<MonthApplayBean.ApplyListBean> mDatas;
    private Context mContext;

    //监听
    OnMyClickListener Listener;

    /**
     * If set before binding, this listener takes over every row button; see onBindViewHolder.
     */
    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public VisaAdapter(List<MonthApplayBean.ApplyListBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    /*
   清除 列表内容
    */
    public void clearData(List data) {
        // Clears only when given an empty list; non-empty input is ignored.
        if (data.size() == 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public VisaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.month_application_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VisaAdapter.ViewHolder holder, final int position) {
        // The entry may be null; a null entry still counts toward getItemCount and is handled
        // below.
        final MonthApplayBean.ApplyListBean bean = mDatas.get(position);
        // A null entry skips the text fields, status, status callback and image.
        if (bean != null) {
            holder.house_location.setText(bean.getHourseName());  //房屋位置
            holder.house_rent.setText(bean.getRental() + "");  //房租
            holder.house_rent_term.setText(bean.getPeriods() + "个月");//租金期限
            holder.house_submit_date.setText(bean.getSubmitTimeStr()); //提交时间
            // Status 1 and 2 set their own status colour and button label; any other code shows
            // its status name in the plain colour and no label.
            switch (bean.getStatus()) {
                case 1:   //待支付首笔房租
                    holder.house_status.setText(bean.getStatusName()); //状态
                    holder.house_status.setTextColor(mContext.getResources().getColor(R.color.orange));
                    holder.house_button.setText("支付首笔房租");
                    break;
                case 2:   //租金贷已完成
                    holder.house_status.setText(bean.getStatusName());
                    holder.house_status.setTextColor(mContext.getResources().getColor(R.color.orange));
                    holder.house_button.setText("查看合同");
                    break;
                default:
                    holder.house_status.setText(bean.getStatusName());
                    holder.house_status.setTextColor(mContext.getResources().getColor(R.color.black_1));
                    holder.house_button.setText("");
                    break;
            }
            // Reports position and status so the caller can pick the action that matches the
            // label, for example status 1 for the first rent payment.
            holder.house_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnClickItemListener != null) {
                        OnClickItemListener.ItemClickPosition(position, bean.getStatus());
                    }
                }
            });
            GlideManager.ImageLoader(mContext, bean.getImageUrl(), holder.house_img);
        }
        // Runs even for a null entry, and after the status handler, so with a Listener set a click
        // calls only Listener.click(position).
        if (Listener != null) {
            holder.house_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Listener.click(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null entries still count as rows.
        return mDatas.size();
    }

    /**
     * status is the entry's status code, read when the button is clicked.
     */
    public interface MonthItemListener {
        void ItemClickPosition(int position, int status);
    }

    public void setMyOrderClickListener(MonthItemListener MonthItemListener) {
        this.OnClickItemListener = MonthItemListener;
    }

    /**
     * Each annotated field is filled when ButterKnife.bind runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_rent)
        TextView house_rent;
        @BindView(R.id.house_location)
        TextView house_location;
        @BindView(R.id.house_rent_term)
        TextView house_rent_term;
        @BindView(R.id.house_submit_date)
        TextView house_submit_date;
        @BindView(R.id.house_status)
        TextView house_status;
        @BindView(R.id.house_button)
        TextView house_button;
        @BindView(R.id.house_img)
        ImageView house_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
