/*
 * Shows a list of paid bills in a RecyclerView, inflating one pay_rent_item row per entry of the
 * list passed to the constructor. onBindViewHolder copies each bean's fields into the row's
 * TextViews in a fixed read-only style, with a gray status button. Two optional callbacks are read
 * at bind time: MyOrderItemListener for the status button and OnMyClickListener for the whole row.
 * The adapter keeps the caller's list itself, so getItemCount and binding follow whatever that
 * list holds.
 */
package com.cyroren.xiaorong.www.mine.adapter;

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
import com.cyroren.xiaorong.www.mine.bean.OrderHistoryBean;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderHistoryBean.BillListBean> mDatas;
    /**
     * Receives status-button taps; stays null until setMyOrderClickListener is called, in which
     * case taps do nothing.
     */
    private MyOrderItemListener OnClickItemListener;
    /**
     * Row-level click callback, package-private, set through setListener.
     */
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public OrderHistoryAdapter(List<OrderHistoryBean.BillListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext=mContext;
    }
    /**
     * 清除所有数据
     * @param poiInfos
     */
    public void clearData(List poiInfos) {
        // The list is cleared only when the argument is empty; a non-empty argument leaves the
        // data untouched, and a null argument throws NullPointerException.
        if(poiInfos.size()==0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public OrderHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches nothing yet, but lets the parent's layout params apply to the
        // row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_rent_item, parent, false);
        OrderHistoryAdapter.ViewHolder viewHolder = new OrderHistoryAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderHistoryAdapter.ViewHolder viewHolder, final int position) {
        // Indexes the shared list directly, so the list must not shrink without a matching notify
        // call or this throws IndexOutOfBoundsException.
        OrderHistoryBean.BillListBean bean=mDatas.get(position);
        if(bean!=null){
            // The "future" view keeps its space but is never shown in history rows.
            viewHolder.future.setVisibility(View.INVISIBLE);
            viewHolder.house_name.setText(bean.getVillage());
            viewHolder.house_id.setText(" (房源编号："+bean.getPublishId()+")");
            // The int cast drops any fraction, so a principal of 1500.75 is shown as 1500.
            viewHolder.house_rent.setText(""+(int)bean.getPayablePrincipal());
            viewHolder.rent_des.setText("("+bean.getTips()+")");
            viewHolder.button.setText(bean.getStatusName());
            viewHolder.button.setBackgroundResource(R.drawable.rect_gray);
            // Rows are recycled, so visibility is reset here before the null check may hide the
            // term line.
            viewHolder.house_term.setVisibility(View.VISIBLE);
            // The term line needs both ends; if either string is null the whole line is removed
            // from the layout.
            if(bean.getRentPeriodStartString()==null||bean.getRentPeriodEndString()==null){
                viewHolder.house_term.setVisibility(View.GONE);
            }else {
                // Every hyphen in both strings becomes a dot, and the two ends are joined with an
                // em dash.
                viewHolder.house_term.setText("房租期限 "+bean.getRentPeriodStartString().replace("-",".")+"—"+bean
                        .getRentPeriodEndString().replace("-","."));
            }
            viewHolder.date.setText("支付于"+bean.getPayTimeString());
            // The captured position is the one at bind time and is passed unchanged to
            // PayOrderClickPosition.
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnClickItemListener != null) {
                        OnClickItemListener.PayOrderClickPosition(position);

                    }
                }
            });
        }
        // The row click listener is attached only if Listener is already set when the row binds,
        // so setListener must be called before binding for rows to react.
        if (Listener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_name)
        TextView house_name;
        @BindView(R.id.house_id)
        TextView house_id;
        @BindView(R.id.future)
        TextView future;
        @BindView(R.id.house_rent)
        TextView house_rent;
        @BindView(R.id.rent_des)
        TextView rent_des;
        @BindView(R.id.house_term)
        TextView house_term;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.button)
        TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the matching _ViewBinding class does the
            // lookups.
            ButterKnife.bind(this, itemView);
        }

    }




    public void setMyOrderClickListener( MyOrderItemListener MyOrderItemListener) {
        this.OnClickItemListener = MyOrderItemListener;
    }

    /**
     * Only PayOrderClickPosition is invoked by this adapter.
     */
    public interface MyOrderItemListener {
        void NextOrderClickPosition(int position);
        void PayOrderClickPosition(int position);
    }
}
