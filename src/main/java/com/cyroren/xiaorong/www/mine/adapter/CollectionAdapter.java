/*
 * Shows favourite listings in a RecyclerView and offers an edit mode for picking several of them.
 * In edit mode each row shows a checkbox. Tapping it adds or removes the bean in selected and its
 * position in checkPositionlist, and rebinding restores the tick from that position list. setEdit
 * switches the mode and empties both selections, and getSelected hands the picked beans to the
 * caller.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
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
import com.cyroren.xiaorong.www.mine.bean.FavoriteBean;
import com.cyroren.xiaorong.www.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
    OnMyClickListener Listener;
    private List<FavoriteBean.FavoriteListBean> mDatas;
    private Context mContext;
    /**
     * When false, the checkboxes are GONE. A change takes effect only when rows are next bound.
     */
    private boolean edit;
    /**
     * The picked beans, in tap order. getSelected returns this live list itself.
     */
    private  List<FavoriteBean.FavoriteListBean> selected=new ArrayList<>();
    /**
     * The ticked positions, kept beside selected so that recycled holders show the right tick.
     */
    private List<Integer> checkPositionlist;
    public CollectionAdapter(List<FavoriteBean.FavoriteListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.checkPositionlist=new ArrayList<>();
    }

    public void setListener(OnMyClickListener Listener) {
        this.Listener = Listener;
    }

    /**
     * Clears the data and both selections only when the given list is empty.
     */
    public void clearData(List list){
        if(list.size()==0){
            mDatas.clear();
            selected.clear();
            checkPositionlist.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.collecton,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.check.setTag(new Integer(position));
        FavoriteBean.FavoriteListBean bean=mDatas.get(position);
        GlideManager.ImageLoader(mContext,bean.getImageUrl(),holder.house_img);
        holder.house_rent.setText(bean.getMonthRent()+"");
        // For village A, 2 rooms and an area of 45, this builds "A•2居室•45㎡".
        holder.house_info.setText(bean.getVillage()+"•"+bean.getHourseLayoutRoom()+"居室"+"•"+bean.getArea()+"㎡");
        holder.house_location.setText(bean.getRegionName());
        if(Listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Listener.click(position);
                }
            });
        }
        // The tick is set on every bind because holders are reused. Without this, a recycled row
        // would keep the previous item's state.
        if (checkPositionlist!=null && checkPositionlist.size()>0) {
            // Boxing the position makes contains compare by value, so position 3 matches an
            // Integer 3 stored by an earlier tap.
            holder.check.setChecked(checkPositionlist.contains(new Integer(position)));
        } else {
            holder.check.setChecked(false);
        }
        holder.check.setVisibility(edit?View.VISIBLE:View.GONE);
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox has already toggled by the time its click listener runs, so isChecked
                // gives the state after the tap.
                if(holder.check.isChecked()){
                    selected.add(mDatas.get(position));
                    checkPositionlist.add(new Integer(position));
                }else{
                    selected.remove(mDatas.get(position));
                    // Passing an Integer calls remove(Object) and removes the value 3, whereas a
                    // plain int 3 would remove whatever sits at index 3.
                    checkPositionlist.remove(new Integer(position));
                }
            }
        });
    }

    public List<FavoriteBean.FavoriteListBean> getSelected() {

        return selected;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_img)
        ImageView house_img;
        @BindView(R.id.house_rent)
        TextView house_rent;
        @BindView(R.id.house_info)
        TextView house_info;
        @BindView(R.id.house_location)
        TextView house_location;
        @BindView(R.id.collection_select)
        AppCompatCheckBox check;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Entering or leaving edit mode always drops earlier picks. Checkbox visibility changes only
     * when rows are bound again.
     */
    public void setEdit(boolean edit) {
        this.edit=edit;
        selected.clear();
        checkPositionlist.clear();
    }
}
