/*
 * Shows fifteen fixed amenity labels as toggle buttons and tracks which of them are selected.
 * mHashMap holds each position's selected flag. ReleaseHousePage3Activity.selected is a static
 * collection shared with that screen and holds the chosen items as one-based position strings.
 * When lastStatus is set, binding marks a position selected if the shared collection already lists
 * it, and a tap flips the background and both stores before telling the listener.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.home.ui.ReleaseHousePage3Activity;

import java.util.HashMap;

public class HouseConfiguration extends RecyclerView.Adapter<HouseConfiguration.ViewHolder>{

    /**
     * Position i shows mTexts[i] and is stored in the shared collection as String.valueOf(i + 1),
     * so index 0 becomes "1".
     */
    private String[] mTexts = new String[]{"宽带","厨房","电视","沙发","洗衣机","床铺","冰箱","空调","衣柜","智能锁","热水器","电梯","阳台","暖气","卫生间"};
    private Context mContext;

    private boolean lastStatus = false;
    public void setLastStatus(boolean bo){
        lastStatus = bo;
    }

    OnMyClickListener Listener;
    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    public HouseConfiguration(Context context){
        mContext = context;
        // mHashMap is declared further down, but field initializers run before this body, so it
        // already exists here. Seeding every position with false keeps mHashMap.get(position) from
        // returning null where it is unboxed during binding.
        for (int i = 0; i < 15; i++) {
            mHashMap.put(i,false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.house_config_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private HashMap<Integer, Boolean> mHashMap = new HashMap<>();
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.button.setText(mTexts[position]);

        //回显
        if (lastStatus){
            // The echo only sets flags to true, so a position absent from the shared collection
            // keeps its current flag; for position 2, an entry "3" marks it selected.
            for (String index : ReleaseHousePage3Activity.selected){
                if (position+1 == Integer.parseInt(index)){
                    mHashMap.put(position,true);
                }
            }
        }
        holder.button.setBackgroundResource(mHashMap.get(position) ? R.drawable.houseconfig_yellow_shape : R.drawable.houseconfig_black_shape);
        if (Listener != null){
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time rather than bind time, so repeated taps
                    // alternate correctly.
                    if (mHashMap.get(position)) {
                        holder.button.setBackgroundResource(R.drawable.houseconfig_black_shape);
                        mHashMap.put(position,false);
                        ReleaseHousePage3Activity.selected.remove(String.valueOf(position+1));
                    } else {
                        holder.button.setBackgroundResource(R.drawable.houseconfig_yellow_shape);
                        mHashMap.put(position,true);
                        ReleaseHousePage3Activity.selected.add(String.valueOf(position+1));
                    }
                    Listener.click(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTexts.length;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item)
        Button button;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
