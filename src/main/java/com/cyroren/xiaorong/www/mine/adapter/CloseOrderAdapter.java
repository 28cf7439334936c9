/*
 * Lists closed orders in a RecyclerView, reusing the pay_rent_item row layout. Each row hides the
 * future and rent_des views, shows the amount in grey, and turns the button into orange status
 * text. Two separate callbacks take a row position: OnMyClickListener for a tap on the whole row,
 * and MyOrderItemListener for a tap on the status button.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.mine.bean.CloseOrderBean;

import java.util.List;

public class CloseOrderAdapter extends RecyclerView.Adapter<com.cyroren.xiaorong.www.mine.adapter.CloseOrderAdapter.ViewHolder> {

    /**
     * Whole-row callback, read while a row is bound, so it must be set before binding.
     */
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener Listener) {
        this.Listener = Listener;
    }


    private List<CloseOrderBean.OrderListBean> mDatas;
    private Context mContext;
    /**
     * Status-button callback, checked when the button is tapped, so it can also be set after rows
     * are shown.
     */
    private MyOrderItemListener OnClickItemListener;

    public CloseOrderAdapter(List<CloseOrderBean.OrderListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }
    /**
     * Empties the adapter only when the given list is empty, such as an empty result. A non-empty
     * list leaves the current data untouched.
     */
    public void clearData(List list){
        if(list.size()==0){
            mDatas.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public com.cyroren.xiaorong.www.mine.adapter.CloseOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params on the row's XML root are not applied.
        View view= View.inflate(mContext, R.layout.pay_rent_item,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(com.cyroren.xiaorong.www.mine.adapter.CloseOrderAdapter.ViewHolder viewHolder, final int position) {
        CloseOrderBean.OrderListBean bean =mDatas.get(position);
        // A null entry skips all text and button setup, but the whole-row click below is still
        // attached.
        if(bean!=null){
            viewHolder.future.setVisibility(View.INVISIBLE);
            viewHolder.house_name.setText(bean.getVillage());
            viewHolder.house_id.setText(" (房源编号："+bean.getPublishId()+")");
            viewHolder.house_rent.setTextColor(Color.parseColor("#999999"));
            // The principal is cast to int before display, so a fractional value such as 1500.75
            // shows as 1500.
            viewHolder.house_rent.setText(""+(int)bean.getPayablePrincipal());
            viewHolder.rent_des.setVisibility(View.INVISIBLE);
            viewHolder.button.setText(bean.getStatusName());
            viewHolder.button.setTextColor(Color.parseColor("#FF8700"));
            // A colour of 0 is fully transparent, so the button shows only its orange status text.
            viewHolder.button.setBackgroundColor(0);
            viewHolder.house_term.setText("房租期限 "+bean.getInstallmentNum()+"个月");
            viewHolder.date.setText(bean.getCloseTimeString());
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(OnClickItemListener!=null){
                        OnClickItemListener.PayOrderClickPosition(position);
                    }
                }
            });
        }
        if(Listener!=null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        @BindView(R.id.house_id)
        TextView house_id;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public void setMyOrderClickListener(MyOrderItemListener MyOrderItemListener) {
        this.OnClickItemListener =MyOrderItemListener;
    }
    /**
     * Callbacks for a row's order actions. This adapter calls only PayOrderClickPosition, from the
     * status button.
     */
    public interface MyOrderItemListener{
        public void PayOrderClickPosition(int position);
        public void NextOrderClickPosition(int position);
    }
}
