/*
 * Shows a full-screen map, binding the layout's map view to mapView and passing the intent's city
 * and community extras to the inherited geoCodeSearch.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;

public class GaoDeFullMapActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_gaodefullmap;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("地图详情");
        mapView = findViewById(R.id.map);
        String city = getIntent().getStringExtra("city");
        String community = getIntent().getStringExtra("community");
        geoCodeSearch(city, community);

    }
}
