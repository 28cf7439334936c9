/*
 * Shows published housing entries in a RecyclerView, one release_list_item row per
 * ReleaseBean.ReleaseListBean. onCreateViewHolder inflates a row, and the ViewHolder constructor
 * binds its views. onBindViewHolder then fills them, choosing labels, colours, visibility and the
 * button action from the entry's status code. Two optional callbacks serve different taps:
 * onItemClickListener is read when the row button is clicked, and Listener is read at bind time to
 * decide whether the whole row gets a tap handler. The data list is the caller's own, held by
 * reference, so clearData empties it for the caller too.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.mine.bean.ReleaseBean;
import com.cyroren.xiaorong.www.mine.ui.ErrorInfoActivity;
import com.cyroren.xiaorong.www.utils.GlideManager;

import java.util.List;

/**
 * 已发布的房源
 */
public class RentAdapter extends RecyclerView.Adapter<RentAdapter.ViewHolder> {
    /**
     * The caller's list, kept by reference. Changes the caller makes show only after a notify
     * call.
     */
    private List<ReleaseBean.ReleaseListBean> mDatas;
    /**
     * Used to inflate rows, load images and start the reason screen.
     */
    private Context mContext;

    /*
    监听事件
     */
    OnItemClickListener onItemClickListener;
    /**
     * Row-tap callback. It is checked when a row is bound, so rows bound before setListener get no
     * row handler.
     */
    OnMyClickListener Listener;

    /**
     * Call before rows are bound for the row tap to take effect on every row.
     */
    public void setListener(OnMyClickListener listener) {
        Listener = listener;
    }

    /*
    构造器
     */
    public RentAdapter(List<ReleaseBean.ReleaseListBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.mContext = context;
    }

    /*
    清除数据
     */
    public void clearData(List data) {
        // Only an empty argument clears the list; any non-empty argument leaves the adapter
        // untouched. For example, passing a 3-item list does nothing, while passing an empty list
        // empties mDatas and redraws every row.
        if (data.size() == 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.release_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * The click handlers made here capture position, so they report the position the row had at
     * bind time.
     */
    @Override
    public void onBindViewHolder(RentAdapter.ViewHolder viewHolder, final int position) {
        // Throws if position is outside mDatas, which getItemCount prevents by reading the same
        // list.
        final ReleaseBean.ReleaseListBean bean = mDatas.get(position);
        // Prefixing with "" converts the ID to text before setText.
        viewHolder.house_id.setText("" + bean.getPublishId());
        viewHolder.house_location.setText(bean.getHourseName());
        // The default button action forwards position to onItemClickListener, reading the field at
        // click time. Cases 2 and 4 below replace it with their own handler, and every other case
        // keeps it. Because this handler is set again on every bind, a recycled holder never keeps
        // a case 2 or 4 handler.
        viewHolder.house_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Status codes 1 to 10 each set their own mix of views. Any other code falls to default,
        // and this bind sets no status, date or button view at all. The views row and its label
        // start hidden and labelled for views, since the holder may be recycled.
        viewHolder.house_look_numLine.setVisibility(View.INVISIBLE);
        viewHolder.house_look_label.setText("浏览次数：");
        // Worked example: status 9 shows "入住时间：" with the move-in time, "房屋租金：" with a rent of
        // 2500 as "2500 元/月", and a visible "查看合同" button that goes to onItemClickListener.
        switch (bean.getStatus()) {
            case 1:
                //待审核
                viewHolder.house_status.setText(bean.getStatusName());
                viewHolder.house_status.setTextColor(Color.BLACK);
                viewHolder.house_button.setVisibility(View.INVISIBLE);
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_label.setText("发布时间：");
                viewHolder.house_release_date.setText(bean.getPublishTimeString());
                break;
            case 2:
                //审核未通过
                viewHolder.house_status.setText(bean.getStatusName());
                viewHolder.house_status.setTextColor(Color.RED);
                viewHolder.house_button.setVisibility(View.VISIBLE);
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_label.setText("发布时间：");
                viewHolder.house_release_date.setText(bean.getPublishTimeString());
                viewHolder.house_look_numLine.setVisibility(View.INVISIBLE);
                viewHolder.house_button.setText("详细原因");
                // Opens ErrorInfoActivity with the entry's reason under the extra "reason". This
                // replaces the default handler, so onItemClickListener is not told of this click.
                viewHolder.house_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ErrorInfoActivity.class);
                        intent.putExtra("reason", bean.getReason());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 3:
                //已下架
                viewHolder.house_status.setText(bean.getStatusName());
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_label.setText("发布时间：");
                viewHolder.house_release_date.setText(bean.getPublishTimeString());
                viewHolder.house_status.setTextColor(Color.BLACK);
                viewHolder.house_button.setVisibility(View.INVISIBLE);
                break;
            case 4:
                //已下架--拒绝的
                viewHolder.house_status.setText(bean.getStatusName());
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_label.setText("发布时间：");
                viewHolder.house_release_date.setText(bean.getPublishTimeString());
                viewHolder.house_status.setTextColor(Color.BLACK);
                viewHolder.house_button.setVisibility(View.VISIBLE);
                viewHolder.house_button.setText("详细原因");
                // Same reason screen as status 2, but the status text stays black.
                viewHolder.house_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ErrorInfoActivity.class);
                        intent.putExtra("reason", bean.getReason());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 5:
                //已下架--出租
                viewHolder.house_status.setText(bean.getStatusName());
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_label.setText("发布时间：");
                viewHolder.house_release_date.setText(bean.getPublishTimeString());
                viewHolder.house_status.setTextColor(Color.BLACK);
                viewHolder.house_button.setVisibility(View.INVISIBLE);
                break;
            case 6:
                //修改审核未通过
                viewHolder.house_status.setText(bean.getStatusName());
                viewHolder.house_status.setTextColor(Color.RED);
                viewHolder.house_button.setVisibility(View.VISIBLE);
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_label.setText("发布时间：");
                viewHolder.house_release_date.setText(bean.getPublishTimeString());
                viewHolder.house_look_numLine.setVisibility(View.INVISIBLE);
                viewHolder.house_button.setText("签署协议");
                break;
            case 7:
                //上架
                viewHolder.house_status.setText(bean.getStatusName());
                // Statuses 7, 8 and 9 share this parsed colour; status 10 uses a different one.
                viewHolder.house_status.setTextColor(Color.parseColor("#FF8700"));
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_label.setText("发布时间：");
                viewHolder.house_release_date.setText(bean.getPublishTimeString());
                viewHolder.house_look_numLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_date.setText(bean.getPublishTimeString());
                // The view count is prefixed with "" to turn it into text.
                viewHolder.house_look_num.setText("" + bean.getViews());
                viewHolder.house_button.setVisibility(View.VISIBLE);
                viewHolder.house_button.setText("显示二维码");
                break;
            case 8:
                //已上架--被预定
                viewHolder.house_status.setText(bean.getStatusName());
                viewHolder.house_status.setTextColor(Color.parseColor("#FF8700"));
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_look_numLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_label.setText("发布时间：");
                viewHolder.house_release_date.setText(bean.getPublishTimeString());
                viewHolder.house_look_num.setText("" + bean.getViews());
                viewHolder.house_button.setVisibility(View.INVISIBLE);
                break;
            case 9:
                //已出租--未到期
                viewHolder.house_status.setText(bean.getStatusName());
                viewHolder.house_status.setTextColor(Color.parseColor("#FF8700"));
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_look_numLine.setVisibility(View.VISIBLE);
                // Rented states reuse the date and views rows to show move-in time and monthly
                // rent. These are the only cases that relabel house_look_label.
                viewHolder.house_release_label.setText("入住时间：");
                viewHolder.house_release_date.setText(bean.getMoveInTimeString());
                viewHolder.house_look_label.setText("房屋租金：");
                // The rent is joined to the unit text, so a rent of 3000 shows as "3000 元/月".
                viewHolder.house_look_num.setText(bean.getMonthRent() + " 元/月");
                viewHolder.house_button.setVisibility(View.VISIBLE);
                viewHolder.house_button.setText("查看合同");
                break;
            case 10:
                //已出租--已到期
                viewHolder.house_status.setText(bean.getStatusName());
                viewHolder.house_status.setTextColor(Color.parseColor("#999999"));
                viewHolder.house_release_dateLine.setVisibility(View.VISIBLE);
                viewHolder.house_look_numLine.setVisibility(View.VISIBLE);
                viewHolder.house_release_label.setText("入住时间：");
                viewHolder.house_release_date.setText(bean.getMoveInTimeString());
                viewHolder.house_look_label.setText("房屋租金：");
                viewHolder.house_look_num.setText(bean.getMonthRent() + " 元/月");
                viewHolder.house_button.setVisibility(View.VISIBLE);
                viewHolder.house_button.setText("查看合同");
                break;
            default:
                break;
        }
        // Runs for every status, including the default case, so the image always follows the
        // current entry.
        GlideManager.ImageLoader(mContext, bean.getImageUrl(), viewHolder.house_img);
        // With no Listener, this bind sets no row handler, and a recycled row keeps whatever
        // handler it had.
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
        // Reads the live list size, so it is 0 after clearData empties the list.
        return mDatas.size();
    }

    /**
     * 回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the bound position of the row whose button was pressed.
         */
        void onItemClick(int position);
    }

    /**
     * Takes effect on the next click, since the default button handler reads this field when
     * clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 视图初始化
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each annotated field is filled when ButterKnife.bind runs in the constructor, using the
         * ID named in its annotation.
         */
        @BindView(R.id.house_id)
        TextView house_id;
        @BindView(R.id.house_location)
        TextView house_location;
        @BindView(R.id.house_look_num)
                TextView house_look_num;
        @BindView(R.id.house_look_numLine)
                LinearLayout house_look_numLine;
        @BindView(R.id.house_release_label)
        // 文字
                TextView house_release_label;
        @BindView(R.id.house_release_date)
        // 时间
                TextView house_release_date;
        @BindView(R.id.house_release_dateLine)
        // 时间外面的框
                LinearLayout house_release_dateLine;
        @BindView(R.id.house_look_label)
        //文字
                TextView house_look_label;
        @BindView(R.id.house_status)
        TextView house_status;
        @BindView(R.id.house_button)
        TextView house_button;
        @BindView(R.id.house_img)
        ImageView house_img;    //图片
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; a missing ID makes construction fail.
            ButterKnife.bind(this, itemView);
        }
    }
}
