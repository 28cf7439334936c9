/*
 * Shows a list of rent orders in a RecyclerView, reusing the pay_rent_item row layout.
 * onBindViewHolder fills the common fields, then picks the button text, colors and which lines are
 * shown from the numeric order status. Taps on the "future" view and on the button go to
 * MyOrderItemListener, and whole-row taps go to OnMyClickListener; both are read when a row binds.
 * The list passed to the constructor is kept and read directly by getItemCount and binding.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.mine.bean.OrderBean;

import java.util.List;

public class PayRentAdapter extends RecyclerView.Adapter<PayRentAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderBean.OrderListBean> mDatas;
    /**
     * Receives both the "future" and the button taps; null means those taps are ignored.
     */
    private MyOrderItemListener OnClickItemListener;
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public PayRentAdapter(List<OrderBean.OrderListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext=mContext;
    }
    /**
     * 清除所有数据
     * @param poiInfos
     */
    public void clearData(List poiInfos) {
        // Clears the adapter's list only when the given list is empty; any other argument changes
        // nothing.
        if(poiInfos.size()==0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public PayRentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_rent_item, parent, false);
        PayRentAdapter.ViewHolder viewHolder = new PayRentAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PayRentAdapter.ViewHolder viewHolder, final int position) {
        OrderBean.OrderListBean bean=mDatas.get(position);
        if(bean!=null){
            viewHolder.house_name.setText(bean.getVillage());
            viewHolder.house_id.setText(" (房源编号："+bean.getPublishId()+")");
            viewHolder.house_rent.setText(""+(int)bean.getPayablePrincipal());
            viewHolder.rent_des.setText("("+bean.getTips()+")");
            // The status string must be a decimal integer or parseInt throws
            // NumberFormatException; values other than 1, 2 and 3 match no case and leave the
            // recycled row's previous styling.
            switch (Integer.parseInt(bean.getOrderStatus())){
                // Status 1 shows only the rent and its tip with a blue pay button.
                case 1:
                    viewHolder.button.setText("支付首笔房租");
                    viewHolder.future.setVisibility(View.INVISIBLE);
                    viewHolder.rent_des.setVisibility(View.VISIBLE);
                    // The term line ends up gone for status 1, because it is hidden again a few
                    // steps below after being made visible here.
                    viewHolder.house_term.setVisibility(View.VISIBLE);
                    viewHolder.date.setVisibility(View.GONE);
                    viewHolder.button.setBackgroundResource(R.drawable.rect_blue);
                    viewHolder.button.setTextColor(Color.BLACK);
                    viewHolder.house_term.setVisibility(View.GONE);
                    break;
                // Status 2 shows a white button with orange text and hides the term line, the date
                // line and the "future" view.
                case 2:
                    viewHolder.button.setText("支付成功，等待入住");
                    viewHolder.button.setBackgroundColor(Color.WHITE);
                    viewHolder.button.setTextColor(Color.parseColor("#FF8700"));
                    viewHolder.future.setVisibility(View.INVISIBLE);
                    viewHolder.rent_des.setVisibility(View.VISIBLE);
                    viewHolder.house_term.setVisibility(View.GONE);
                    viewHolder.date.setVisibility(View.GONE);
                    break;
                // Status 3 is the only case that shows every line, including the "future" view and
                // the term.
                case 3:
                    viewHolder.button.setText("未支付");
                    viewHolder.button.setTextColor(Color.BLACK);
                    viewHolder.button.setBackgroundResource(R.drawable.rect_blue);
                    viewHolder.future.setVisibility(View.VISIBLE);
                    viewHolder.rent_des.setVisibility(View.VISIBLE);
                    viewHolder.house_term.setVisibility(View.VISIBLE);
                    viewHolder.date.setVisibility(View.VISIBLE);
                    // Both term ends must be non-null here; hyphens become dots and the ends are
                    // joined with a plain hyphen.
                    viewHolder.house_term.setText("房租期限 "+bean.getRentPeriodStartString().replace("-",".")+"-"+bean
                            .getRentPeriodEndString().replace("-","."));
                    // An empty overdue string selects the due-date message; any other value is
                    // shown as the number of overdue days in red.
                    if(!"".equals(bean.getOverdue())) {
                        viewHolder.date.setText("逾期"+bean.getOverdue()+"天");
                        viewHolder.date.setTextColor(Color.RED);
                    }else {
                        // The due date is shown with hyphens turned into dots, in orange.
                        viewHolder.date.setText("请于"+bean.getTopayDateString().replace("-",".") + "前支付");
                        viewHolder.date.setTextColor(Color.parseColor("#FF8700"));
                    }
                    break;

            }
            // The "future" view sends the bind-time position to NextOrderClickPosition.
            viewHolder.future.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnClickItemListener != null) {
                        OnClickItemListener.NextOrderClickPosition(position);

                    }
                }
            });
            // The button sends the bind-time position to PayOrderClickPosition.
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnClickItemListener != null) {
                        OnClickItemListener.PayOrderClickPosition(position);

                    }
                }
            });
        }
        // The row click listener is attached only if Listener was set before this row bound.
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
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

    }




    public void setMyOrderClickListener( MyOrderItemListener MyOrderItemListener) {
        this.OnClickItemListener = MyOrderItemListener;
    }

    /**
     * Both methods are called by this adapter: NextOrderClickPosition from the "future" view,
     * PayOrderClickPosition from the button.
     */
    public interface MyOrderItemListener {
        void NextOrderClickPosition(int position);
        void PayOrderClickPosition(int position);
    }
}
