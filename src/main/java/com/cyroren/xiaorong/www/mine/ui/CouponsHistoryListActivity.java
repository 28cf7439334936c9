/*
 * Shows a paged list of past coupons in a pull-to-refresh list, reusing the coupon list layout
 * with its history link hidden. Refresh resets to page one and clears the shared list, and
 * load-more advances the page. Both go through getDatas, which queues a request on the presenter,
 * and onDataCallBack appends each returned page to that same list. The isLoadMore flag, set before
 * each request, decides whether the callback only notifies the adapter or attaches it to the
 * RecyclerView.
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
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.mine.adapter.CouponsAdapter;
import com.cyroren.xiaorong.www.mine.bean.CouponBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class CouponsHistoryListActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    CouponsAdapter mAdapter;
    List<CouponBean.CouponListBean> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.history)
    TextView history;
    /**
     * Page to request next. onDataCallBack overwrites it with the page number in each response, so
     * onLoadmore increments from the server's value, not from a local count.
     */
    private int pageNo = 1;
    private int totalPageCount;
    boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("历史优惠券");
        hideRight(false);
        // The shared layout's history link is hidden because this screen is already the history
        // view.
        history.setVisibility(View.GONE);
        setRightIcon(R.mipmap.question);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        checkNetwork(true);
    }

    @OnClick(R.id.toolbar_right1)
    public void right() {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "优惠券说明");
        map.put("type", "couponHelp");
        startPage(WebViewActivity.class, map);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponsAdapter(list, CouponsHistoryListActivity.this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // autoRefresh fires onRefresh, which sends the first request. The adapter must be created
        // before this line because onRefresh may call notifyDataSetChanged on it.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDataCallBack(BaseBean bean, int result) {
        super.onDataCallBack(bean, result);
        if (bean != null) {
            OutCalss<CouponBean> model = (OutCalss<CouponBean>) bean;
            CouponBean couponBean = model.getResult();
            this.pageNo = couponBean.getPageNo();
            this.totalPageCount = couponBean.getTotalPageCount();
            // Load-more stays on only while the returned page is within range and came back full,
            // meaning 10 items to match the pageSize sent. For example, page 2 of 3 holding 7
            // items turns it off.
            if (pageNo <= totalPageCount) {
                if (couponBean.getCouponList().size() >= 10)
                    refreshLayout.setEnableLoadmore(true);
                else
                    refreshLayout.setEnableLoadmore(false);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
            // Pages accumulate here, and only onRefresh empties the list.
            list.addAll(couponBean.getCouponList());
            if (list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                // For page one the adapter is attached, which binds the already filled list. Later
                // pages only need a notify.
                if (isLoadMore)
                    mAdapter.notifyDataSetChanged();
                else
                    mRecycler.setAdapter(mAdapter);
            } else {
                mAdapter.clearData(list);
                setEmptyView();
            }
            // Both finish calls run, so whichever gesture started the request stops its indicator.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        this.pageNo++;
        // Past the last page no request is sent. For example, with totalPageCount 3, a pageNo of 3
        // becomes 4, so the toast shows and load-more is disabled.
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
        this.pageNo = 1;
        isLoadMore = false;
        // Old rows are cleared before page one is requested, so the appended result doesn't follow
        // stale entries.
        if (list.size() > 0) {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        getDatas();
    }

    private void getDatas() {
        HashMap<String, String> map = new HashMap(10);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        Call<OutCalss<CouponBean>> call = ZiXuanApp.getService(this).historyCouponList(map);
        mPresenter.addQueue(call, 1);
    }

    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("暂无优惠券~");
        emptyJump.setVisibility(View.GONE);
    }
}
