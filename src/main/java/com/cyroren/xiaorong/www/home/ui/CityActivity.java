/*
 * Province and city picker fed from a bundled city.json asset. initData starts a worker thread
 * that reads the whole asset, builds a tree of provinces, cities and areas, and posts the new list
 * to the main-thread handler. The handler copies that list into citylist and binds a fresh
 * adapter. Expanding one province collapses the others, and tapping an entry returns the province
 * and city names as the activity result.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.home.adpter.ProvinceAdapter;
import com.cyroren.xiaorong.www.home.bean.CityData;
import com.cyroren.xiaorong.www.home.bean.CountyData;
import com.cyroren.xiaorong.www.home.bean.ProvinceData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 城市选择
 */

public class CityActivity extends BaseActivity implements ExpandableListView.OnGroupExpandListener, ProvinceAdapter.OnChildTreeViewClickListener {

    @BindView(R.id.address_List)
    ExpandableListView addressList;
    /**
     * Holds the parsed JSON only while the worker builds the tree, and is set back to null once
     * the list has been posted.
     */
    private JSONObject mJsonObj;
    /**
     * Read by the adapter on the main thread and changed only in the handler, never by the worker.
     */
    private ArrayList<ProvinceData> citylist = new ArrayList<ProvinceData>();
    private ProvinceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }


    @Override
    protected void initView() {
        super.initView();
        setTitle("选择城市");
        hideRight(true);
        addressList.setOnGroupExpandListener(this);
        adapter = new ProvinceAdapter(this, citylist);
        addressList.setAdapter(adapter);
        adapter.setOnChildTreeViewClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Parsing happens off the main thread, and startLoading stays up until the handler calls
        // stopLoading.
        new QueryCity().start();
        startLoading();
    }


    @Override
    public void OnClickPosition(int parentPosition, int groupPosition, int childPosition) {
        //parentPosition 表示点击的省是第几个省
        //groupPosition  表示省点击的市
        String province = citylist.get(parentPosition).getProvinceName();
        // Both names come from the same citylist entries the adapter shows, indexed by the
        // positions the adapter reports.
        String city = citylist.get(parentPosition).getCityList().get(groupPosition).getCityName();
        Intent intent = new Intent();
        // Callers read Province and City from the result extras.
        intent.putExtra("Province", province);
        intent.putExtra("City", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    /***
     * 查询省市区
     ****/
    private class QueryCity extends Thread {
        public void run() {
            try {
                InputStream inputStream = getAssets().open("city.json");
                StringBuffer sb = new StringBuffer();
                InputStreamReader isr = new InputStreamReader(inputStream);
                // Reads in 20-char chunks, so a 45-char file is appended as 20, 20 and then 5
                // chars, stopping when read returns -1.
                char[] buf = new char[20];
                int nBufLen = isr.read(buf);
                while (nBufLen != -1) {
                    // Only the nBufLen chars actually read are appended, so the last, partial
                    // chunk adds no stale chars left from the previous read.
                    sb.append(new String(buf, 0, nBufLen));
                    nBufLen = isr.read(buf);
                }
                inputStream.close();

                try {
                    mJsonObj = new JSONObject(sb.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Built apart from the list the adapter reads; the main thread swaps it in.
                ArrayList<ProvinceData> provinces = new ArrayList<ProvinceData>();
                JSONArray provinceArray = mJsonObj.getJSONArray("provinceList");
                for (int i = 0; i < provinceArray.length(); i++) {
                    JSONObject provincejson = provinceArray.getJSONObject(i);
                    ProvinceData provinceData = new ProvinceData();
                    provinceData.setProvinceName(provincejson.getString("name"));
                    provinceData.setProvinceCode(provincejson.getString("code"));
                    // A province without cityList never has setCityList called, so it keeps
                    // whatever city list ProvinceData starts with.
                    if (provincejson.has("cityList")) {
                        ArrayList<CityData> cityList = new ArrayList<CityData>();
                        JSONArray cityArray = provincejson.getJSONArray("cityList");
                        for (int j = 0; j < cityArray.length(); j++) {
                            JSONObject cityjson = cityArray.getJSONObject(j);
                            CityData cityData = new CityData();
                            cityData.setCityName(cityjson.getString("name"));
                            cityData.setCityCode(cityjson.getString("code"));
                            if (cityjson.has("areaList")) {
                                ArrayList<CountyData> countyList = new ArrayList<CountyData>();
                                JSONArray countyArray = cityjson.getJSONArray("areaList");
                                for (int k = 0; k < countyArray.length(); k++) {
                                    JSONObject countyjson = countyArray.getJSONObject(k);
                                    CountyData countyData = new CountyData();
                                    countyData.setCountyName(countyjson.getString("name"));
                                    countyData.setCountyCode(countyjson.getString("code"));
                                    countyList.add(countyData);
                                    // Called on each pass with the same list object, so the city
                                    // ends up holding its full area list; a city without areaList
                                    // never gets a list set.
                                    cityData.setCountyList(countyList);
                                }
                            }
                            cityList.add(cityData);
                            provinceData.setCityList(cityList);
                        }
                    }
                    provinces.add(provinceData);
                }
                // The finished list travels in msg.obj with what set to 0, the only case the
                // handler handles.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = provinces;
                handler.sendMessage(msg);

                // Released once the tree is posted; the tree holds only the extracted strings, not
                // the JSON objects.
                mJsonObj = null;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A new adapter is built so the list picks up the data parsed on the worker
                    // thread.
                    citylist.clear();
                    // Copies into the existing citylist instead of replacing it, keeping the
                    // reference that OnClickPosition and onGroupExpand read.
                    citylist.addAll((ArrayList<ProvinceData>) msg.obj);
                    adapter = new ProvinceAdapter(CityActivity.this, citylist);
                    addressList.setAdapter(adapter);
                    adapter.setOnChildTreeViewClickListener(CityActivity.this);
                    stopLoading();
                    break;
            }
        }
    };

    @Override
    public void onGroupExpand(int groupPosition) {
        //折叠除当前展开项以外的所有分组
        for (int i = 0; i < citylist.size(); i++) {
            // With three provinces and group 1 expanded, groups 0 and 2 collapse, so at most one
            // province stays open.
            if (i != groupPosition) {
                addressList.collapseGroup(i);
            }
        }
    }

}
