package com.cyroren.xiaorong.www.home.adpter;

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
import com.cyroren.xiaorong.www.home.bean.BankBean;

import java.util.List;

/**
 * 可选的银行
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    private Context mContext;
    private List<BankBean.BankCodeListBean> mDatas;
    OnMyClickListener Listener;

    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public BankAdapter(List<BankBean.BankCodeListBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(mDatas.get(position).getBankDesc());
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
        @BindView(R.id.bank_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
