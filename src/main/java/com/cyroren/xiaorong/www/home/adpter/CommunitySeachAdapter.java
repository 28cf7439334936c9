/*
 * Adds nothing to SeachAdapter, so community results render exactly like search suggestions, by
 * name in search_item.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;

import com.cyroren.xiaorong.www.findHouse.adapter.SeachAdapter;
import com.cyroren.xiaorong.www.home.bean.SearchBean;

import java.util.List;

/**
 * 发布房源时搜索到的小区，与找房的联想词列表相同
 */
public class CommunitySeachAdapter extends SeachAdapter {
    public CommunitySeachAdapter(List<SearchBean> datas, Context context) {
        super(datas, context);
    }
}
