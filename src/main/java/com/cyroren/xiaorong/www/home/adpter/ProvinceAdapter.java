/*
 * Feeds an expandable list with provinces as groups and their cities as children, both rendered as
 * single TextViews from city_index_item and search_item. Child rows carry their own click handler
 * that reports positions to an OnChildTreeViewClickListener. Ids are plain positions and are
 * declared unstable.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.home.bean.ProvinceData;

import java.util.ArrayList;

/**
 * 省份展开后列出城市；点城市报告（省、市、区县）的位置，区县不再展开，传 0
 */
public class ProvinceAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final ArrayList<ProvinceData> mDatas;
    private OnChildTreeViewClickListener listener;

    public interface OnChildTreeViewClickListener {
        void OnClickPosition(int parentPosition, int groupPosition, int childPosition);
    }

    public ProvinceAdapter(Context context, ArrayList<ProvinceData> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnChildTreeViewClickListener(OnChildTreeViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // a province without cities has no cityList
        return mDatas.get(groupPosition).getCityList() == null ? 0 : mDatas.get(groupPosition).getCityList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount this does not check for a null cityList, so it must be called
        // only for groups that have children.
        return mDatas.get(groupPosition).getCityList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, so child ids are unique only within their group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast requires city_index_item to have a TextView as its root, for both inflated and
        // recycled views.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.city_index_item, parent, false));
        view.setText(mDatas.get(groupPosition).getProvinceName());
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // Child rows likewise need search_item to have a TextView as its root.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.search_item, parent, false));
        view.setText(mDatas.get(groupPosition).getCityList().get(childPosition).getCityName());
        // The handler is replaced on every bind so a recycled row reports its current province and
        // city.
        view.setOnClickListener(v -> {
            if (listener != null) {
                // The listener's parameters are named parent, group and child, but here they carry
                // the province index, the city index and 0.
                listener.OnClickPosition(groupPosition, childPosition, 0);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
