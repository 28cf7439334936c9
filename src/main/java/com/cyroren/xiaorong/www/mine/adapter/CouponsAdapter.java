/*
 * Binds coupon entries to coupons_item rows showing amount, name, condition and validity. Two
 * callbacks serve different actions: OnMyClickListener for a tap on the row and UseListener for
 * the use button, which is shown only for status 1 coupons once a UseListener is set. The adapter
 * keeps the caller's list object itself, and clearData empties that same list.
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
import com.cyroren.xiaorong.www.mine.bean.CouponBean;

import java.util.List;

/**
 * 优惠券：金额、名称、使用条件、有效期；可用的券（status 1）显示“立即使用”
 */
public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {

    private Context mContext;
    private List<CouponBean.CouponListBean> mDatas;
    OnMyClickListener Listener;
    UseListener useListener;

    public interface UseListener {
        void useClick(int position);
    }

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public void setUseListener(UseListener listener) {
        useListener = listener;
    }

    public CouponsAdapter(List<CouponBean.CouponListBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    /**
     * Clears only when the given list is empty: an empty argument removes all rows, while a list
     * of 3 items changes nothing here.
     */
    public void clearData(List list) {
        if (list.size() == 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.coupons_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CouponBean.CouponListBean bean = mDatas.get(position);
        // The double amount is printed by concatenation, so 50 shows as ￥50.0.
        holder.amount.setText("￥" + bean.getAmount());
        holder.name.setText(bean.getName());
        holder.condition.setText(bean.getCondition());
        holder.validity.setText(bean.getValidity());
        // Set on every bind because holders are recycled between coupons of different status.
        holder.use.setVisibility(bean.getStatus() == 1 && useListener != null ? View.VISIBLE : View.GONE);
        // Reached only through the visible button, which the line above shows only when
        // useListener is non-null.
        holder.use.setOnClickListener(v -> useListener.useClick(position));
        // Row taps are ignored while no OnMyClickListener is set.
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
        @BindView(R.id.coupon_amount)
        TextView amount;
        @BindView(R.id.coupon_name)
        TextView name;
        @BindView(R.id.coupon_condition)
        TextView condition;
        @BindView(R.id.coupon_validity)
        TextView validity;
        @BindView(R.id.coupon_use)
        TextView use;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
