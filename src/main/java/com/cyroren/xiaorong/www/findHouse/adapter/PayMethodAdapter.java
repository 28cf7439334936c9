/*
 * Lists one listing's pay ways as RecyclerView rows, each a single RadioButton inflated from
 * paymethod_item. A tap does not change the checked row; it only passes the row's position to the
 * OnMyClickListener given through setListener. The checked row moves only when setReset stores a
 * new clickPos and every row is rebound from it. The data list is kept by reference, not copied,
 * so getItemCount always reads its current size.
 */
package com.cyroren.xiaorong.www.findHouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.findHouse.bean.ByIdHourseInfoBean;

import java.util.List;

/**
 * Shows the pay ways of one listing as radio rows. clickPos is the one checked row, and -1 means
 * none is.
 */
public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.ViewHolder> {

    private List<ByIdHourseInfoBean.HourseInfoBean.PayWayListBean> mDatas;
    private Context mContext;
    private int clickPos=-1;
    public PayMethodAdapter(List<ByIdHourseInfoBean.HourseInfoBean.PayWayListBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }
    /**
     * Package-private and may stay null, in which case taps are simply ignored.
     */
    OnMyClickListener Listener;
    public void setListener(OnMyClickListener listener) {
        this.Listener = listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.paymethod_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Holders are recycled, so each row's checked state is set here from clickPos.
        viewHolder.method.setChecked(clickPos == position);
        final ByIdHourseInfoBean.HourseInfoBean.PayWayListBean payWayListBean = mDatas.get(position);
        // A null entry is still shown and clickable; only its text is not set.
        if (payWayListBean!=null){
            viewHolder.method.setText(payWayListBean.getRentPeriodName());
        }
        // A new listener is attached on every bind, so it reports the position this holder was
        // last bound for.
        viewHolder.method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Listener!=null){
                    Listener.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, or this throws.
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.method)
        RadioButton method;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills method from itemView through
            // PayMethodAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Records the checked row, then rebinds every row so all the others are unchecked.
     */
    public void setReset(int position){
        clickPos=position;
        notifyDataSetChanged();
    }
}
