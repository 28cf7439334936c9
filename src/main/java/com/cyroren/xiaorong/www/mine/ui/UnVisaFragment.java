/*
 * Shows the user's type-0 applications as a paged list and lets each one be cancelled, signed or
 * paid. Pull-to-refresh and load-more both call getDatas, which queues a request with tag 1.
 * onDataCallBack adds each page to list, the list the VisaAdapter was built with, and uses pageNo,
 * totalPageCount and isLoadMore to pick how the adapter is updated. Item clicks either queue a
 * cancel request with tag 2 or open a signing or payment page for a result, and a successful
 * outcome calls autoRefresh to reload from page one.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.BaseFragment;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.mine.adapter.VisaAdapter;
import com.cyroren.xiaorong.www.mine.bean.CancelMonthBean;
import com.cyroren.xiaorong.www.mine.bean.MonthApplayBean;
import com.cyroren.xiaorong.www.widget.SelfDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class UnVisaFragment extends BaseFragment implements VisaAdapter.MonthItemListener, OnRefreshLoadmoreListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    VisaAdapter mAdater;
    /**
     * Set by onLoadmore and cleared by onRefresh; onDataCallBack reads it to choose between
     * notifying the adapter and attaching it.
     */
    boolean isLoadMore;
    /**
     * The list the adapter was built with; item positions from the adapter index into it.
     */
    private List<MonthApplayBean.ApplyListBean> list = new ArrayList<>();
    /**
     * 1-based page to request, overwritten by the page number each response reports.
     */
    private int pageNo = 1;
    private int totalPageCount;
    /**
     * Request codes for startPageForResult; onActivityResult checks ALIPAY by name and the signing
     * code as the literal 1, which equals SIGN.
     */
    public static final int SIGN = 1;
    public static final int ALIPAY = 2;

    public static UnVisaFragment newInstance() {
        UnVisaFragment fragment = new UnVisaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_un_visa;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkNetwork(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built with list and this fragment as its click listener, but only attached to mRecycler
        // once the first page arrives in onDataCallBack.
        mAdater = new VisaAdapter(list, getActivity());
        mAdater.setMyOrderClickListener(this);
    }


    @Override
    protected void initRefresh() {
        super.initRefresh();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // autoRefresh calls onRefresh, so the first page loads as soon as the refresh layout is
        // set up.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the check: with totalPageCount 3, pageNo 3 becomes 4, so
        // nothing is requested and load-more is switched off; onRefresh or the next response
        // resets pageNo.
        pageNo += 1;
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
        // Paging is reset and the list emptied first, so the response is appended to nothing and
        // the adapter is reattached rather than notified.
        pageNo = 1;
        isLoadMore = false;
        if (list.size() > 0) {
            list.clear();
            mAdater.notifyDataSetChanged();
        }
        getDatas();
    }

    private void getDatas() {
        HashMap map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("type", "0");
        // The request is only queued; its result arrives later in onDataCallBack with tag 1.
        retrofit2.Call<OutCalss<MonthApplayBean>> call = ZiXuanApp.getService(getActivity()).getMemberApplyList(map);
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if (1 == tag) {
                OutCalss<MonthApplayBean> bean = (OutCalss<MonthApplayBean>) baseBean;
                MonthApplayBean model = bean.getResult();
                // Paging comes from the server, not the request. Load-more stays on only for a
                // full page within range: 23 items over 3 pages give 10, 10 and 3, so it turns off
                // after page 3.
                pageNo = model.getPageNo();
                totalPageCount = model.getTotalPageCount();
                if (pageNo > totalPageCount) {
                    refreshLayout.setEnableLoadmore(false);
                } else {
                    if (model.getApplyList().size() >= 10) {
                        refreshLayout.setEnableLoadmore(true);
                    } else {
                        refreshLayout.setEnableLoadmore(false);
                    }
                }
                // Appends, because onRefresh has already cleared list before a first page.
                list.addAll(model.getApplyList());
                if (list.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    // The first page attaches the adapter; later pages only notify it, so the
                    // list stays where it was scrolled.
                    if (isLoadMore) {
                        mAdater.notifyDataSetChanged();
                    } else {
                        mRecycler.setAdapter(mAdater);
                    }
                } else {
                    // With no items at all the adapter is cleared and the empty view is shown.
                    mAdater.clearData(list);
                    setEmptyView();

                }
                // Both are called because the same callback answers either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            } else if (2 == tag) {
                // Tag 2 answers the cancel queued by alterDialog; the list is then reloaded from
                // page one.
                showToast("取消成功！");
                refreshLayout.autoRefresh();
            }
        }
    }


    @Override
    public void ItemClickPosition(int parentPosition, int status) {
        // Status 1 offers cancelling. Status 3 leads to signing when isSign is 0 and to payment
        // when it is 1. Any other value does nothing.
        MonthApplayBean.ApplyListBean bean = list.get(parentPosition);
        if (1 == status) {//取消申请
            alterDialog(bean);
        } else if (3 == status) {
            if (bean.getIsSign() == 0) {//签合约
                visaSign(bean);
            } else if (bean.getIsSign() == 1) {//待支付
                Class c = PayActivity.class;
                long billId = bean.getBillId();
                startPageForResult(c, ALIPAY, "billId", billId + "");
            }
        }

    }

    private void alterDialog(final MonthApplayBean.ApplyListBean bean) {
        final SelfDialog selfDialog = new SelfDialog(getActivity());
        selfDialog.setMessage("确定取消申请吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Call<OutCalss<CancelMonthBean>> call = ZiXuanApp.getService(getActivity()).cancelApply(bean.getApplyId() + "");
                mPresenter.addQueue(call, 2);
                startLoading();
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();

    }
//签合约

    private void visaSign(MonthApplayBean.ApplyListBean bean) {
        /**签署协议*/
        String orderId = String.valueOf(bean.getOrderId());
        String contractId = String.valueOf(bean.getContractId());
        // The contract id goes in as id1 and the order id as id2; request code 1 lets
        // onActivityResult refresh after signing.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "签署协议");
        map.put("type", "signContract");
        map.put("id1", contractId);
        map.put("id2", orderId);
        startPageForResult(WebViewActivity.class, map, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After signing, the list reloads only on RESULT_OK with an isSign extra of true; a
        // payment page needs only RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            boolean success = data.getBooleanExtra("isSign", false);
            if (success) {
                refreshLayout.autoRefresh();
            }
        } else if (requestCode == ALIPAY && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }


    private void setEmptyView() {
        // emptyView, emptyTip and emptyJump are not declared here, so they come from BaseFragment.
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("客官，赶紧开启月付新时代吧");
        emptyJump.setText("申请月付");
    }


}
