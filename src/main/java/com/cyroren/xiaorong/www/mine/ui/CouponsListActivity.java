/*
 * Lists the user's current coupons with paging and pull-to-refresh, and acts as a coupon picker
 * when started with the "payActivity" tag. onRefresh and onLoadmore set pageNo and isLoadMore,
 * getDatas queues the couponList request, and onDataCallBack appends the page to list and attaches
 * or notifies the adapter. In picker mode, a tapped coupon's id and amount go back through
 * setResult with RESULT_OK, and the history link returns result code 0 with no extras. Outside
 * picker mode, the link opens the history screen and a row tap does nothing. The adapter's use
 * button can jump to the main screen in either mode.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class CouponsListActivity extends BaseActivity implements OnRefreshLoadmoreListener,OnMyClickListener, CouponsAdapter.UseListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    CouponsAdapter mAdapter;
    List<CouponBean.CouponListBean> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int pageNo = 1;
    private int totalPageCount;
    boolean isLoadMore;
    @BindView(R.id.history)
    TextView history;
    /**
     * Set in initView from the "tag" extra and null if that extra is absent. Every check puts the
     * literal first, so a null tag just means normal mode.
     */
    String tag = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的优惠券");
        hideRight(false);
        tag = getIntent().getStringExtra("tag");
        // In picker mode the history link is relabelled and becomes a way to pick no coupon.
        if ("payActivity".equals(tag))
            history.setText("不使用优惠券>");
        setRightIcon(R.mipmap.question);
        checkNetwork(true);
    }

    @OnClick({R.id.toolbar_right1, R.id.history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right1:
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "优惠券说明");
                map.put("type", "couponHelp");
                startPage(WebViewActivity.class, map);
                break;
            case R.id.history:
                if ("payActivity".equals(tag)) {
                    Intent intent = new Intent();
                    // Result code 0 is the value of RESULT_CANCELED, and the intent is empty, so
                    // the caller receives no coupon id.
                    setResult(0, intent);
                    finish();
                } else
                    startPage(CouponsHistoryListActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponsAdapter(list, CouponsListActivity.this);
        // Two listeners are set: setUseListener routes the use button to useClick, and setListener
        // routes row taps to click.
        mAdapter.setUseListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        mAdapter.setListener(this);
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
            // Load-more is enabled only for an in-range page that returned a full 10 items. A
            // short page means there is nothing further to fetch.
            if (pageNo <= totalPageCount) {
                if (couponBean.getCouponList().size() >= 10)
                    refreshLayout.setEnableLoadmore(true);
                else
                    refreshLayout.setEnableLoadmore(false);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
            list.addAll(couponBean.getCouponList());
            if (list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                // The first page attaches the adapter, and later pages only notify it of the rows
                // appended to the shared list.
                if (isLoadMore)
                    mAdapter.notifyDataSetChanged();
                else
                    mRecycler.setAdapter(mAdapter);
            } else {
                mAdapter.clearData(list);
                setEmptyView();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        this.pageNo++;
        // pageNo starts from the value the last response set. Once it passes totalPageCount, the
        // method stops without a request and disables load-more.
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
        // Clearing first means the page-one response replaces the list instead of being appended
        // after stale rows.
        if (list.size() > 0) {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        getDatas();
    }

    private void getDatas() {
        HashMap<String, String> map = new HashMap(10);
        map.put("pageNo", pageNo+"");
        map.put("pageSize", "10");
        Call<OutCalss<CouponBean>> call = ZiXuanApp.getService(this).couponList(map);
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void click(int position) {
        // Only the picker opened by the pay screen hands a coupon back.
        if (!"payActivity".equals(tag)) {
            return;
        }
        // position indexes the shared list, which holds every loaded page in order.
        CouponBean.CouponListBean listBean = list.get(position);
        long id = listBean.getCouponId();
        double amount = listBean.getAmount();
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("amount", amount);
        // The caller receives "id" as a long and "amount" as a double under RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("暂无优惠券~");
        emptyJump.setVisibility(View.GONE);
    }

    @Override
    public void useClick(int postion) {
        CouponBean.CouponListBean listBean = list.get(postion);
        // Only coupons with status 1 react. The method sets Global.GO_MAIN to 2, opens
        // MainActivity and closes this screen, and any other status ignores the tap.
        if (1 == listBean.getStatus()) {
            Global.GO_MAIN = 2;
            startPage(MainActivity.class);
            finish();
        }
    }
}
