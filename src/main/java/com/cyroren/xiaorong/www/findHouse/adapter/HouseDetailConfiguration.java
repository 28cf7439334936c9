/*
 * Turns the stored facility numbers of a house into display names, one text per row; setShowList
 * rebuilds the shown list and refreshes the view.
 */
package com.cyroren.xiaorong.www.findHouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情的配套：发布时存的是从 1 开始的序号，显示对应的名称
 */
public class HouseDetailConfiguration extends RecyclerView.Adapter<HouseDetailConfiguration.ViewHolder> {

    /**
     * Position i holds the name for number i+1, so the 15 names cover the numbers 1 to 15.
     */
    private String[] mTexts = new String[]{"宽带", "厨房", "电视", "沙发", "洗衣机", "床铺", "冰箱", "空调", "衣柜", "智能锁", "热水器", "电梯", "阳台", "暖气", "卫生间"};
    private Context mContext;
    private List<String> mShowList = new ArrayList<>();

    public HouseDetailConfiguration(Context context) {
        mContext = context;
    }

    public void setShowList(List<String> matings) {
        // Cleared first so that each call replaces the rows instead of adding to them.
        mShowList.clear();
        // matings itself must not be null.
        for (String mating : matings) {
            try {
                // " 3 " trims to 3 and shows the third name; "0", "16" or text that isn't a number
                // throws, and the raw text is shown instead.
                mShowList.add(mTexts[Integer.parseInt(mating.trim()) - 1]);
            } catch (RuntimeException e) {
                mShowList.add(mating);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.house_detail_configuration_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(mShowList.get(position));
    }

    @Override
    public int getItemCount() {
        return mShowList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.configuration_text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
