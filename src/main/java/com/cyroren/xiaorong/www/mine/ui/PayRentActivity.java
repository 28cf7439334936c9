/*
 * Lists rent orders that can be paid, paged 10 at a time with pull-to-refresh and load-more, using
 * the same flow as the payment history screen: swipes adjust pageNo and call getDatas, and
 * onDataCallBack appends the page and sets the load-more state. The adapter reports taps by row
 * position, either to open the order's upcoming payments or, for payable statuses, to open
 * PayActivity for a result. A successful result triggers a refresh so the list reflects the
 * payment. The toolbar's right text opens the payment history, and the empty placeholder's button
 * returns to MainActivity.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.adapter.PayRentAdapter;
import com.cyroren.xiaorong.www.mine.bean.OrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class PayRentActivity extends BaseActivity implements OnRefreshLoadmoreListener, PayRentAdapter.MyOrderItemListener {

    /**
     * Request codes for startPageResult. onActivityResult branches on them, and ALIPAY marks a
     * return from PayActivity.
     */
    public static final int ALIPAY = 1, PAYSIGN = 2;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    PayRentAdapter mAdapter;
    List<OrderBean.OrderListBean> list = new ArrayList<>();
    private int pageNo = 1,totalPageCount;
    /**
     * Set only by onLoadmore and cleared by onRefresh. It picks between notifying the adapter and
     * attaching it.
     */
    boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_rent;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("支付房租");
        // Makes the right toolbar text visible and turns it into the link to the payment history,
        // handled in onClick.
        hideRight(false);
        rightTv1.setText("支付记录");
        rightTv1.setTextColor(getResources().getColor(R.color.orange));
        checkNetwork(true);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayRentAdapter(list, this);
        mAdapter.setMyOrderClickListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // Starting a refresh runs onRefresh, which makes the first request.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.closed, R.id.toolbar_right1})
    public void onClick(View view) {
        // Both ids are routed through one handler, so a new clickable id needs a case here and in
        // the annotation.
        switch (view.getId()) {
            case R.id.closed:
                startPage(CloseOrderActivity.class);
                break;
            case R.id.toolbar_right1:
                startPage(PayHistoryActivity.class);
                break;
        }
    }


    private void getDatas() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        Call<OutCalss<OrderBean>> call = ZiXuanApp.getService(this).orderList(map);
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            // The tag is not checked because only tag 1 requests are queued here.
            OutCalss<OrderBean> bean = (OutCalss<OrderBean>) baseBean;
            OrderBean model = bean.getResult();
            pageNo = model.getPageNo();
            totalPageCount = model.getTotalPageCount();
            //判断有无下一页
            if (pageNo <= totalPageCount && model.getOrderList().size() >= 10) { //当前页小于等于总页数，并且当前集合大于等于10条
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
            list.addAll(model.getOrderList());
            if (list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                if (isLoadMore) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The adapter is attached only when the first page arrives, so the list stays
                    // blank before then.
                    mRecycler.setAdapter(mAdapter);
                }
            } else {
                // No orders at all: the adapter is cleared and the empty placeholder is shown.
                mAdapter.clearData(list);
                setEmptyView();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) { //上拉
        pageNo++;
        // Example: with 2 pages in total, load-more on page 2 makes pageNo 3, so no request is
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
            // Emptying the list first stops old rows from being appended again when page 1
            // returns.
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        getDatas();
    }

    @Override
    public void NextOrderClickPosition(int parentPosition) {
        // parentPosition indexes this activity's list, which the adapter was built on, so it must
        // be a position the adapter showed from that list.
        OrderBean.OrderListBean bean = list.get(parentPosition);
        startPage(FuturePayActivity.class, "orderId", bean.getOrderId() + "");
    }

    @Override
    public void PayOrderClickPosition(int parentPosition) {
        OrderBean.OrderListBean bean = list.get(parentPosition);
        // The status arrives as a string. A value that is not a number makes parseInt throw.
        int OrderStatus = Integer.parseInt(bean.getOrderStatus());
        // Only statuses 1 and 3 open the payment screen. Taps on orders with any other status are
        // ignored.
        if (OrderStatus == 1 || OrderStatus == 3) {
            startPageResult(PayActivity.class, ALIPAY, "billId", bean.getBillId() + "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A PAYSIGN result refreshes only when the returned isSign extra is true, while an OK
        // result for ALIPAY always refreshes.
        if (requestCode == PAYSIGN && resultCode == RESULT_OK) {
            boolean success = data.getBooleanExtra("isSign", false);
            if (success) {
                refreshLayout.autoRefresh();
            }
        } else if (requestCode == ALIPAY && resultCode == RESULT_OK) { //表示支付成功
            refreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.jump)
    public void jump() {
        Global.GO_MAIN = 2;
        startPage(MainActivity.class);
        // Finishing removes this screen, so going back from MainActivity does not land here.
        finish();
    }

    private void setEmptyView(){
        emptyView.setVisibility(View.VISIBLE);
        // The empty text is set on each empty load, since the placeholder views come from the base
        // activity.
        emptyTip.setText("客官，暂无可供支付的订单哦");
        emptyJump.setText("去找房");
    }
}
