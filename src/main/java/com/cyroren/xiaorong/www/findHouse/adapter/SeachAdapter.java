/*
 * Adapts search suggestions for TextRowAdapter, rendering each one in the search_item layout with
 * the suggestion's name as its row text.
 */
package com.cyroren.xiaorong.www.findHouse.adapter;

import android.content.Context;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.TextRowAdapter;
import com.cyroren.xiaorong.www.home.bean.SearchBean;

import java.util.List;

/**
 * 搜索联想词列表
 */
public class SeachAdapter extends TextRowAdapter<SearchBean> {

    public SeachAdapter(List<SearchBean> datas, Context context) {
        super(datas, context, R.layout.search_item);
    }

    @Override
    protected CharSequence text(SearchBean item) {
        return item.getName();
    }
}
