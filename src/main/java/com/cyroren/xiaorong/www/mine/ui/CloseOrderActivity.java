/*
 * Paged list of closed orders with pull-to-refresh and load-more. autoRefresh triggers onRefresh,
 * which resets to page 1, clears the list and fetches 10 items. onDataCallBack appends each page
 * to the shared list. It takes pageNo and totalPageCount from the response and decides whether
 * load-more stays enabled. onLoadmore advances the page, and it stops with a toast once the page
 * count is exceeded.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.adapter.CloseOrderAdapter;
import com.cyroren.xiaorong.www.mine.bean.CloseOrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 已关闭订单
 */

public class CloseOrderActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list object is passed to the adapter; every change here is followed by
     * notifyDataSetChanged or setAdapter.
     */
    List<CloseOrderBean.OrderListBean> list = new ArrayList<>();
    private int pageNo = 1;
    private int totalPageCount;
    CloseOrderAdapter mAdapter;
    /**
     * Chooses notify (load-more) over setting the adapter (first page).
     */
    boolean isLoadMore;


    @Override
    public int getLayoutId() {
        return R.layout.activity_close_order;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("已关闭订单");
        checkNetwork(true);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CloseOrderAdapter(list, this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // Starts the first fetch through onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            OutCalss<CloseOrderBean> bean = (OutCalss<CloseOrderBean>) baseBean;
            CloseOrderBean model = bean.getResult();
            // The server's page number overwrites the local counter, so onLoadmore increments from
            // the page actually returned.
            pageNo = model.getPageNo();
            totalPageCount = model.getTotalPageCount();//总页
            // For example, page 3 of 3 with 10 items keeps load-more on, but the next onLoadmore
            // reaches page 4, which is greater than 3, and stops with a toast; a page with 7 items
            // turns it off at once.
            if (pageNo > totalPageCount || model.getOrderList().size() < 10) {
                refreshLayout.setEnableLoadmore(false);
            } else {
                refreshLayout.setEnableLoadmore(true);
            }
            // Appending is safe on refresh because onRefresh already cleared the list.
            list.addAll(model.getOrderList());
            if (list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                if (isLoadMore) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRecycler.setAdapter(mAdapter);
                }
            } else {
                // An empty result clears the adapter and shows the empty view.
                mAdapter.clearData(list);
                setEmptyView();
            }
            // Both finish calls run so that whichever gesture started the request stops its
            // spinner.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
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
            // Cleared before fetching so page 1 replaces the old rows rather than adding to them.
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        getDatas();
    }

    private void getDatas() {
        HashMap map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        // The page size of 10 matches the fewer-than-10 check that ends paging.
        map.put("pageSize", "10");
        Call<OutCalss<CloseOrderBean>> call = ZiXuanApp.getService(this).closeList(map);
        mPresenter.addQueue(call, 1);
    }

    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("客官，暂无支付哦");
        emptyJump.setText("去找房");
    }
}
