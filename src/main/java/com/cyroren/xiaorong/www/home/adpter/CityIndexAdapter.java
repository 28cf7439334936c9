/*
 * Shows opened cities as cells in the city_index_item layout, labelled by regionName, and exposes
 * the inherited click listener through an OnMyClickListener setter.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.TextRowAdapter;
import com.cyroren.xiaorong.www.home.bean.CityBean;

import java.util.List;

/**
 * 开通城市的网格
 */
public class CityIndexAdapter extends TextRowAdapter<CityBean.CityListBean> {

    public CityIndexAdapter(Context context, List<CityBean.CityListBean> datas) {
        super(datas, context, R.layout.city_index_item);
    }

    /**
     * Only delegates to setListener inherited from TextRowAdapter.
     */
    public void setOnMyClickListener(OnMyClickListener listener) {
        setListener(listener);
    }

    @Override
    protected CharSequence text(CityBean.CityListBean item) {
        return item.getRegionName();
    }
}
