/*
 * Lists bill entries in a RecyclerView, one futurepay_item row per HistoryBillBean.BillListBean.
 * Each row shows the listing with its ID, the principal, and a status label that reports its
 * position to OnMyClickListener when tapped. It also shows a rent period and a due date, which are
 * blanked when the bean lacks them.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.mine.bean.HistoryBillBean;

import java.util.List;

public class FuturePayAdapter extends RecyclerView.Adapter<FuturePayAdapter.ViewHolder> {
    /**
     * Checked at tap time rather than bind time, so it can be set or replaced after rows are
     * shown.
     */
    OnMyClickListener Listener;
    private List<HistoryBillBean.BillListBean> mDatas;
    private Context mContext;

    public void setListener(OnMyClickListener Listener) {
        this.Listener = Listener;
    }

    public FuturePayAdapter(List<HistoryBillBean.BillListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    /**
     * Acts only on an empty list, clearing the adapter's data and redrawing. Any other list is
     * ignored.
     */
    public void clearData(List list) {
        if (list.size() == 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.futurepay_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        HistoryBillBean.BillListBean bean = mDatas.get(position);
        if (bean != null) {
            viewHolder.future_name.setText(bean.getVillage() + " (ID:" + bean.getPublishId() + ")");
            // Printed with String.valueOf, without the int cast used in the closed-order list.
            viewHolder.future_money.setText(String.valueOf(bean.getPayablePrincipal()));
            viewHolder.future_status.setText(bean.getStatusName());
            viewHolder.future_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Listener != null) {
                        Listener.click(position);
                    }
                }
            });

            String endtime=bean.getRentPeriodEndString();
            String starttime=bean.getRentPeriodStartString();
            // Both dates must be non-empty and must not be the literal text "null". With start S
            // and end E, the row shows "S至E" and the separator view appears.
            if(!TextUtils.isEmpty(endtime)&&!TextUtils.isEmpty(starttime)&&!starttime.equals("null")&&!endtime.equals("null")) {
                viewHolder.future_time.setText(starttime+"至"+endtime);
                viewHolder.future_timesp.setVisibility(View.VISIBLE);
            }else{
                // Both views are reset here because holders are recycled. Otherwise a row could
                // show an earlier bill's period and separator.
                viewHolder.future_time.setText("");
                viewHolder.future_timesp.setVisibility(View.GONE);
            }
            String topayDate=bean.getTopayDateString();
            // The due date follows the same rule: a present value D shows as "D 前", and anything
            // else clears the text.
            if(!TextUtils.isEmpty(topayDate)&&!topayDate.equals("null")){
                viewHolder.future_topayTime.setText(topayDate+" 前");
            }else{
                viewHolder.future_topayTime.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.future_name)
        TextView future_name;
        @BindView(R.id.future_money)
        TextView future_money;
        @BindView(R.id.future_status)
        TextView future_status;
        @BindView(R.id.future_time)
        TextView future_time;
        @BindView(R.id.future_topayTime)
        TextView future_topayTime;
        @BindView(R.id.future_timesp)
        TextView future_timesp;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
