/*
 * "My favourites" screen: a paged list with refresh and load-more, and an edit mode for deleting
 * several entries at once. Paging works through onRefresh/onLoadmore, then getDatas (tag 1), then
 * onDataCallBack, which appends to the list shared with the adapter. The toolbar "编辑" button
 * toggles edit mode: it shows the delete button, disables refresh and sets the adapter's edit
 * flag. delete sends the selected favourite ids (tag 2). On success the callback removes those
 * entries locally, leaves edit mode and shows the empty view if nothing remains. Tapping an entry
 * opens its house details.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.ui.HouseDetailsActivity;
import com.cyroren.xiaorong.www.mine.adapter.CollectionAdapter;
import com.cyroren.xiaorong.www.mine.bean.DeleteFavriteBean;
import com.cyroren.xiaorong.www.mine.bean.FavoriteBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 我的收藏
 */

public class CollectionActivity extends BaseActivity implements OnMyClickListener, OnRefreshLoadmoreListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.delete)
    TextView delete;

    List<FavoriteBean.FavoriteListBean> list = new ArrayList<>();
    private int pageNo = 1;
    private int totalPageCount;
    CollectionAdapter mAdapter;
    boolean isLoadMore;
    /**
     * Mirrors edit mode for the adapter; it is flipped in edit() and again after a successful
     * delete.
     */
    private boolean editTag;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的收藏");
        // The edit button stays hidden until a first page with items arrives.
        hideRight(true);
        rightTv1.setText("编辑");
        rightTv1.setTextColor(getResources().getColor(R.color.orange));
        checkNetwork(true);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // onRefresh touches mAdapter only when the list is non-empty, and the list is empty before
        // the first load.
        refreshLayout.autoRefresh();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionAdapter(list, this);
        mAdapter.setListener(this);
    }


    @Override
    public void click(int position) {
        // The entry's publishId is narrowed to int and passed as the "publishid" extra.
        startPage(HouseDetailsActivity.class, "publishid", (int) list.get(position).getPublishId());
    }

    @OnClick({R.id.toolbar_right1})
    public void edit() {
        // Refresh is disabled while the delete button is visible, so the list cannot reload during
        // selection.
        delete.setVisibility(delete.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        refreshLayout.setEnableRefresh(delete.getVisibility() == View.VISIBLE ? false : true);
        // The button label itself tracks the mode: "编辑" switches to "取消" and back.
        rightTv1.setText(rightTv1.getText().toString().equals("编辑") ? "取消" : "编辑");
        editTag = editTag ? false : true;
        mAdapter.setEdit(editTag);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.delete)
    public void delete() {
        List<FavoriteBean.FavoriteListBean> selectedList = mAdapter.getSelected();
        if (selectedList.size() == 0) {
            showToast("未选中");
        } else {
            StringBuilder id = new StringBuilder();
            // Joins the ids with commas and no trailing separator, so ids 5, 8 and 12 become
            // "5,8,12".
            for (int i = 0; i < selectedList.size(); i++) {
                id.append(selectedList.get(i).getFavoriteId());
                if (i != selectedList.size() - 1) {
                    id.append(",");
                }
            }
            Call<OutCalss<DeleteFavriteBean>> call = ZiXuanApp.getService(this).deleteCollection(id.toString());
            // Tag 2 routes the response to the local-removal branch.
            mPresenter.addQueue(call, 2);
            startLoading();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is incremented before the check; the callback later replaces it with the
        // server's page number.
        pageNo++;
        if (pageNo > totalPageCount) {
            refreshlayout.finishLoadmore();
            showToast("没数据了,亲");
            refreshLayout.setEnableLoadmore(false);
        } else {
            isLoadMore = true;
            getDatas();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        isLoadMore = false;
        if (list.size() > 0) {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        getDatas();
    }

    private void getDatas() {
        HashMap map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        Call<OutCalss<FavoriteBean>> call = ZiXuanApp.getService(this).favorite(map);
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if (1 == tag) {
                OutCalss<FavoriteBean> bean = (OutCalss<FavoriteBean>) baseBean;
                FavoriteBean model = bean.getResult();
                pageNo = model.getPageNo();
                totalPageCount = model.getTotalPageCount();//总页
                // Load-more stays on only while pages remain and the page returned a full 10
                // items.
                if (pageNo > totalPageCount || model.getFavoriteList().size() < 10) {
                    refreshLayout.setEnableLoadmore(false);
                } else {
                    refreshLayout.setEnableLoadmore(true);
                }
                list.addAll(model.getFavoriteList());
                if (list.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    if (isLoadMore) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only a first page with entries shows the edit button; load-more pages
                        // leave it as it is.
                        hideRight(false);
                        mRecycler.setAdapter(mAdapter);
                    }
                } else {
                    // The empty-list path also hides the edit button through setEmptyView.
                    mAdapter.clearData(list);
                    setEmptyView();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            } else if (2 == tag) {
                // These steps undo edit mode in the same way edit() does, without a second
                // request.
                rightTv1.setText("编辑");
                delete.setVisibility(View.GONE);
                refreshLayout.setEnableRefresh(true);
                // The entries removed are the ones the adapter reports as selected, which are the
                // ids just sent.
                list.removeAll(mAdapter.getSelected());
                // Delete is only reachable in edit mode, so this flip sets the flag back to false.
                editTag = editTag ? false : true;
                mAdapter.setEdit(editTag);
                mAdapter.notifyDataSetChanged();
                //删除完了
                if (list.size() <= 0) {
                    // Once the last favourite is deleted, the edit button is hidden and the empty
                    // view is shown.
                    hideRight(true);//删除完了隐藏
                    setEmptyView();
                }
            }
        }
    }


    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("暂无记录");
        // The empty view here offers no jump action, and the edit button is hidden as well.
        emptyJump.setVisibility(View.GONE);
        rightTv1.setVisibility(View.GONE);
    }
}
