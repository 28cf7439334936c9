/*
 * Home-page search screen: on start it shows saved search history from a comma-separated cache
 * file and requests hot tags for the current city (tag 1), and each non-blank edit of the keyword
 * box queues a search request (tag 2). Both replies arrive in onDataCallBack, which routes them by
 * tag to initHot or initSearch. A non-empty search reply fills the result list, rewrites the
 * history file with the current key and redraws the history tags. Tapping a history tag, a hot tag
 * or a result row stores the chosen text in the static value, sets Global.isShowHeadRefresh and
 * Global.GO_MAIN, then opens MainActivity.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.adapter.SeachAdapter;
import com.cyroren.xiaorong.www.home.bean.HouseTagBean;
import com.cyroren.xiaorong.www.home.bean.SearchBean;
import com.cyroren.xiaorong.www.utils.FileCacheUtil;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;
import com.cyroren.xiaorong.www.widget.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 首页搜索
 */
public class SearchActivity extends BaseActivity implements OnMyClickListener, ClearEditText.DeleteIconListener {

    @BindView(R.id.history)
    TagFlowLayout mHistory;
    @BindView(R.id.hot)
    TagFlowLayout mHot;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.keyword)
    ClearEditText keyword;
    @BindView(R.id.hot_view)
    TextView hot_view;
    @BindView(R.id.history_view)
    LinearLayout history_view;


    /**
     * Rows of the latest non-empty search reply; click reads names from it by position, so it
     * holds data only after initSearch has shown results.
     */
    List<SearchBean> list;
    LayoutInflater inflater;
    /**
     * Trimmed text of the keyword box, replaced on each edit; initSearch writes whatever it holds
     * when a reply arrives into the history file.
     */
    private String key;//搜索的关键字

    private SeachAdapter adapter;

    /**
     * Static, so it outlives this activity; each tap handler sets it just before starting
     * MainActivity.
     */
    public static String value = "";//最终搜索的值

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar.setVisibility(View.GONE);
        inflater = getLayoutInflater();

        // Every text change goes through textWatcher, which queues a search request.
        keyword.addTextChangedListener(textWatcher);
        // Lets the clear icon call delete(), which hides the result list.
        keyword.setDeleteIconListener(this);

        String data = FileCacheUtil.getCache(this, "search_cache.txt");

        // History is stored as pieces like "term,", so "a,b," splits to [a, b] because Java's
        // split drops the trailing empty string.
        if (!"".equals(data) && !TextUtils.isEmpty(data)) {
            String[] dataArray = data.split(",");
            showHistory(FileCacheUtil.getNewArray(dataArray));
        }

    }

    @OnClick(R.id.cancel)
    public void close() {
        finish();
    }

    @Override
    protected void initData() {
        // An empty search string with the city code asks for hot tags; tag 1 sends the reply to
        // initHot.
        Call<OutCalss<HouseTagBean>> call = ZiXuanApp.getService(this).indexSearch("", Global.CITYCODE);
        mPresenter.addQueue(call, 1);
        startLoading();
    }

    /**
     * 只是加一层判断，判断返回数据是否为空
     *
     * @param baseBean
     * @param tag
     */
    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        // The base class handles the reply first; the tag then picks the cast, 1 for hot tags and
        // 2 for search results.
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if ((1 == tag) && baseBean != null) {
                OutCalss<HouseTagBean> bean = (OutCalss<HouseTagBean>) baseBean;
                initHot(bean.getResult().getHourseTagList());
            } else if ((2 == tag) && baseBean != null) {
                OutCalss<List<SearchBean>> bean = (OutCalss<List<SearchBean>>) baseBean;
                initSearch(bean.getResult());

            }

        }
    }

    //返回搜索的数据
    private void initSearch(List<SearchBean> result) {
        // Only a non-empty reply is shown and recorded in history; an empty one shows a toast and
        // hides the list.
        if (result.size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            list = result;
            // A new layout manager and adapter are built on every reply, replacing the previous
            // result list.
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            adapter = new SeachAdapter(result, this);
            adapter.setListener(this);
            mRecycler.setAdapter(adapter);


            //讲搜索的数据，进行缓存(本地缓存)
            String str = key + ",";//缓存数据
            String data = FileCacheUtil.getCache(this, "search_cache.txt");

            // No history yet: the single entry "key," is written, then read back so the tags match
            // the file.
            if ("".equals(data)) {
                FileCacheUtil.setCache(str, this, "search_cache.txt", 32 * 1024);
                String[] dataArrays = FileCacheUtil.getCache(this, "search_cache.txt").split(",");

                showHistory(FileCacheUtil.getNewArray(dataArrays));
            } else {

                String[] dataArray = data.split(",");
                ArrayList<String> list = new ArrayList<>();

                // Rebuilds history with the key moved to the end and no duplicates. Example: file
                // "a,b," and key "b" gives [b, a] after the loop, remove drops the leading b
                // leaving [a], and add gives [a, b].
                list.add(key);

                for (int i = 0; i < dataArray.length; i++) {
                    if (!key.equals(dataArray[i])) {
                        list.add(dataArray[i]);
                    }
                }

                list.remove(key);
                list.add(key);
                //这是标记删除之前保存的数据
                File file = new File(getFilesDir() + "/search_cache.txt");
                // The old file is deleted first; the loop then calls setCache once per entry, each
                // with a trailing comma, matching the format split below.
                FileCacheUtil.deleteFoder(file);

                for (String s : list) {
                    FileCacheUtil.setCache(s + ",", this, "search_cache.txt", 32 * 1024);
                }

                String[] dataArrays = FileCacheUtil.getCache(this, "search_cache.txt").split(",");
                showHistory(FileCacheUtil.getNewArray(dataArrays));
            }


        } else {
            showToast("没有数据哦");
            mRecycler.setVisibility(View.GONE);
        }
    }

    private void showHistory(final String[] newArray) {


        // An empty array hides the whole history block, yet the adapter and click listener are
        // still set.
        if (newArray.length <= 0) {
            history_view.setVisibility(View.GONE);
        } else {
            history_view.setVisibility(View.VISIBLE);
        }


        mHistory.setAdapter(new TagAdapter<String>(newArray) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) inflater.inflate(R.layout.search_history_item, mHistory, false);
                textView.setText(o);
                return textView;
            }
        });

        mHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The handler captures newArray, so the tapped position indexes the same array the
                // tags were drawn from.
                value = newArray[position];
                Global.isShowHeadRefresh = true;
                Global.GO_MAIN = 2;
                startPage(MainActivity.class);
                return true;
            }
        });


    }

    private void initHot(final List<HouseTagBean.HourseTagListBean> hourseTagList) {


        // The hot-tag heading is hidden when the server returns no tags.
        hot_view.setVisibility(hourseTagList.size() > 0 ? View.VISIBLE : View.GONE);

        mHot.setAdapter(new TagAdapter<HouseTagBean.HourseTagListBean>(hourseTagList) {
            @Override
            public View getView(FlowLayout parent, int position, HouseTagBean.HourseTagListBean bean) {
                TextView textView = (TextView) inflater.inflate(R.layout.search_hot_item, mHot, false);
                textView.setText(bean.getText());
                return textView;
            }
        });

        mHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Text comes from the captured list, the same one the adapter drew.
                value = hourseTagList.get(position).getText();
                Global.isShowHeadRefresh = true;
                Global.GO_MAIN = 2;
                startPage(MainActivity.class);
                return true;
            }
        });
    }

    @OnClick(R.id.delete_search)
    public void deleteSearch() {
        //这是标记删除之前保存的数据

        boolean deleted = FileCacheUtil.deleteFoder(new File(getFilesDir() + "/search_cache.txt"));
        // Only a successful delete clears the tags and hides the block; on failure the shown
        // history stays.
        if (deleted) {
            showToast("删除成功");
            mHistory.removeAllViews();
            history_view.setVisibility(View.GONE);
        } else {
            showToast("删除失败");
        }
    }

    MyTextWatcher textWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Trimming means whitespace-only input yields an empty key and sends no request.
            key = editable.toString().trim();
            if (!"".equals(key)) {
                Map<String, String> map = new HashMap<>();
                map.put("searchName", key);
                map.put("code", Global.CITYCODE);
                map.put("isArea", "0");
                map.put("searchType", "2");

                Call<OutCalss<List<SearchBean>>> call = ZiXuanApp.getService(SearchActivity.this).search(map);
                // Tag 2 sends the reply to initSearch.
                mPresenter.addQueue(call, 2);
            }

        }
    };

    @Override
    public void click(int position) {
        // Position indexes list, the data the current adapter was built from.
        value = list.get(position).getName();
        Global.isShowHeadRefresh = true;
        Global.GO_MAIN = 2;
        startPage(MainActivity.class);
    }

    /**
     * 点击了搜索框的叉叉
     */
    @Override
    public void delete() {
        // Only hides the list; list and key keep their values.
        mRecycler.setVisibility(View.GONE);
    }
}
