/*
 * Shows a list of bank cards in a RecyclerView. Each row is inflated from the bankcard_item
 * layout, ButterKnife finds its views in the ViewHolder, and the row is filled from the
 * BankCardListBean at its position. An optional OnMyClickListener receives the position of a
 * tapped row.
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
import com.cyroren.xiaorong.www.mine.bean.BankInfoBean;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<com.cyroren.xiaorong.www.mine.adapter.BankListAdapter.ViewHolder> {

    /**
     * Read only while each row is bound, so it must be set before rows are bound for them to get a
     * click handler.
     */
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener Listener) {
        this.Listener = Listener;
    }

    /**
     * Kept as the caller's own list, not copied, so getItemCount reflects later changes the caller
     * makes to it.
     */
    private List<BankInfoBean.BankCardListBean> mDatas;
    private Context mContext;

    public BankListAdapter(List<BankInfoBean.BankCardListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }
    @Override
    public com.cyroren.xiaorong.www.mine.adapter.BankListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the view,
        // since RecyclerView attaches the row itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.bankcard_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(com.cyroren.xiaorong.www.mine.adapter.BankListAdapter.ViewHolder holder, final int position) {
        BankInfoBean.BankCardListBean bean =mDatas.get(position);
        String pkName=mContext.getPackageName();
        String iconname=bean.getBankCode();
        // The icon is found by name in this app's package: the mipmap called "a" plus the bank
        // code, so code "001" looks up a001. getIdentifier yields 0 when no such resource exists.
        int imgId=mContext.getResources().getIdentifier("a"+iconname,"mipmap",pkName);
        holder.img.setImageResource(imgId);
        holder.bankname.setText(bean.getBranchName());
        holder.bankname.setTextColor(mContext.getResources().getColor(R.color.black_1));
        holder.banknum.setText(bean.getCardNumberMask());
        // Each bind gives the row a new listener that captures this position and passes it to
        // click.
        if(Listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        @BindView(R.id.bankicon)
        ImageView img;
        @BindView(R.id.bankname)
        TextView bankname;
        @BindView(R.id.banknum)
        TextView banknum;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
