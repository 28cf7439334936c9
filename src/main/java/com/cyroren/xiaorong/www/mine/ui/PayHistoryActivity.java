/*
 * Shows a paged list of payment bills with pull-to-refresh and pull-up-to-load-more. Refresh
 * resets to page 1 and empties the list, while load-more advances pageNo. Both then call getDatas,
 * which queues a request for 10 items under tag 1. onDataCallBack appends the returned page and
 * decides whether another page may be loaded, so pageNo, totalPageCount and isLoadMore are shared
 * between the swipe callbacks and the response handler.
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
import com.cyroren.xiaorong.www.mine.adapter.OrderHistoryAdapter;
import com.cyroren.xiaorong.www.mine.bean.OrderHistoryBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class PayHistoryActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    OrderHistoryAdapter mAdapter;
    /**
     * The same list is handed to the adapter in initData. Every change to it here is followed by a
     * notify, or by attaching the adapter.
     */
    private List<OrderHistoryBean.BillListBean> list = new ArrayList<>();
    /**
     * pageNo is overwritten from each response, so the next load-more counts on from the server's
     * page number rather than the local counter.
     */
    private int pageNo = 1,totalPageCount;
    /**
     * Chooses between notifying an attached adapter (load-more) and attaching it for the first
     * page (refresh).
     */
    boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_history;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("支付记录");
        checkNetwork(true);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderHistoryAdapter(list,this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // Starting a refresh runs onRefresh, which sends the first request, so no fetch is needed
        // here.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            // The tag is not checked because this screen only queues tag 1 requests.
            OutCalss<OrderHistoryBean> bean = (OutCalss<OrderHistoryBean>) baseBean;
            OrderHistoryBean model = bean.getResult();
            pageNo = model.getPageNo();
            totalPageCount = model.getTotalPageCount();
            //判断有无下一页
            if (pageNo <= totalPageCount && model.getBillList().size() >= 10) { //当前页小于等于总页数，并且当前集合大于等于10条
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
            // A refresh has already emptied the list in onRefresh, so after a refresh the list
            // holds only page 1.
            list.addAll(model.getBillList());
            if (list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                if (isLoadMore) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The adapter is attached only when the first page arrives, so the list stays
                    // blank until then.
                    mRecycler.setAdapter(mAdapter);
                }
            } else {
                // An empty result clears the adapter and shows the empty placeholder instead.
                mAdapter.clearData(list);
                setEmptyView();
            }
            // Both finish calls run for either kind of request, so whichever spinner is active
            // stops.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) { //上拉
        pageNo++;
        // Example: with 3 pages in total and pageNo at 3, the increment gives 4, so no request is
        // sent and load-more is switched off.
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
    public void onRefresh(RefreshLayout refreshlayout) { //下拉
        pageNo = 1;
        isLoadMore = false;
        if (list.size() > 0) {
            // Emptying the list before the request stops old rows from being appended again when
            // page 1 returns.
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        getDatas();
    }

    private void getDatas() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        // A page size of 10 matches the size threshold that onDataCallBack uses to decide whether
        // more pages exist.
        map.put("pageSize", "10");
        Call<OutCalss<OrderHistoryBean>> call = ZiXuanApp.getService(this).payBillList(map);
        mPresenter.addQueue(call, 1);
    }


    private void setEmptyView(){
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("客官，暂无支付哦");
        emptyJump.setText("去找房");
    }
}
