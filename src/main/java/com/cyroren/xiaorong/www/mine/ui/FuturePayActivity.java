/*
 * Shows a paged list of bills for one order, whose id comes from the "orderId" extra and is sent
 * with every page request. onRefresh resets to page one and clears list, onLoadmore advances
 * pageNo, getDatas queues the billList request, and onDataCallBack appends each page and attaches
 * or notifies the adapter. Tapping a bill starts PayActivity for a result under request code
 * ALIPAY, and a RESULT_OK return triggers autoRefresh, which reloads from page one. The toolbar's
 * right text opens the payment history screen.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.adapter.FuturePayAdapter;
import com.cyroren.xiaorong.www.mine.bean.HistoryBillBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class FuturePayActivity extends BaseActivity implements OnMyClickListener, OnRefreshLoadmoreListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    FuturePayAdapter mAdapter;
    List<HistoryBillBean.BillListBean> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int pageNo = 1;
    private int totalPageCount;
    boolean isLoadMore;
    /**
     * Replaced in initView by the "orderId" extra, and sent as the "orderId" parameter on every
     * page request.
     */
    private String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_future_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("未来账单");
        hideRight(false);
        rightTv.setText("支付记录");
        rightTv.setTextColor(getResources().getColor(R.color.orange));
        orderId = getIntent().getStringExtra("orderId");
        checkNetwork(true);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FuturePayAdapter(list, this);
        mAdapter.setListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.toolbar_right)
    public void right() {
        startPage(PayHistoryActivity.class);
    }

    /**
     * This is the request code for PayActivity. onActivityResult compares against the literal 1,
     * which equals this value.
     */
    public static final int ALIPAY = 1;

    private void getDatas() {
        HashMap<String, String> map = new HashMap(10);
        map.put("orderId", orderId);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        Call<OutCalss<HistoryBillBean>> call = ZiXuanApp.getService(this).billList(map);
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void onDataCallBack(BaseBean bean, int result) {
        super.onDataCallBack(bean, result);
        if (bean != null) {
            OutCalss<HistoryBillBean> model = (OutCalss<HistoryBillBean>) bean;
            HistoryBillBean billBean = model.getResult();
            this.pageNo = billBean.getPageNo();
            this.totalPageCount = billBean.getTotalPageCount();
            // Load-more is enabled only when the page is within range and holds a full 10 bills,
            // matching the pageSize sent. For example, page 1 of 1 with 4 bills turns it off.
            if (pageNo <= totalPageCount) {
                if (billBean.getBillList().size() >= 10)
                    refreshLayout.setEnableLoadmore(true);
                else
                    refreshLayout.setEnableLoadmore(false);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
            list.addAll(billBean.getBillList());
            // For the first page the adapter is attached, and later pages only notify it. An empty
            // list instead shows the empty view.
            if (list.size() > 0) {
                emptyView.setVisibility(View.GONE);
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
        // Once pageNo passes totalPageCount, no request is sent. The indicator is stopped and
        // load-more disabled.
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
        // Clearing before the request keeps page one from being appended after old rows.
        if (list.size() > 0) {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        getDatas();
    }

    @Override
    public void click(int position) {
        // position indexes the shared list of every loaded page, and the bill id goes to
        // PayActivity as a string under "billId".
        long id = list.get(position).getBillId();
        startPageResult(PayActivity.class, ALIPAY, "billId", id + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1) && resultCode == RESULT_OK) {
            // autoRefresh runs onRefresh, so the list is cleared and bills are fetched again from
            // page one.
            refreshLayout.autoRefresh();
        }
    }

    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("暂无记录");
        emptyJump.setVisibility(View.GONE);
    }
}
