/*
 * Shows the user's type-1 applications as a paged list whose items can only open a contract for
 * viewing. Refresh and load-more call getDatas, which queues a tag-1 request. onDataCallBack
 * appends each response to list, the list the VisaAdapter was built with, and uses pageNo,
 * totalPageCount and isLoadMore to set load-more and to attach or notify the adapter. Paging works
 * as in UnVisaFragment, but there are no cancel, sign or pay actions.
 */
package com.cyroren.xiaorong.www.mine.ui;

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
import com.cyroren.xiaorong.www.mine.bean.MonthApplayBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class VisaFragment extends BaseFragment implements VisaAdapter.MonthItemListener, OnRefreshLoadmoreListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    VisaAdapter mAdater;
    boolean isLoadMore;
    private List<MonthApplayBean.ApplyListBean> list = new ArrayList<>();
    private int pageNo = 1;
    private int totalPageCount;


    public static VisaFragment newInstance() {
        VisaFragment fragment = new VisaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visa;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkNetwork(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdater = new VisaAdapter(list, getActivity());
        mAdater.setMyOrderClickListener(this);
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advanced before the check: with totalPageCount 2, pageNo 2 becomes 3, so nothing is
        // requested, a toast is shown and load-more is disabled.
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
        // Clearing first means the response is appended to an empty list and the adapter is set on
        // mRecycler instead of notified.
        pageNo = 1;
        isLoadMore = false;
        if (list.size() > 0) {
            list.clear();
            mAdater.notifyDataSetChanged();
        }
        getDatas();
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {

            // The tag is not checked: every non-null response is read as a page of applications,
            // since getDatas queues the only request, with tag 1.
            OutCalss<MonthApplayBean> bean = (OutCalss<MonthApplayBean>) baseBean;
            MonthApplayBean model = bean.getResult();
            pageNo = model.getPageNo();
            totalPageCount = model.getTotalPageCount();
            // Load-more stays enabled only while the reported page is within totalPageCount and
            // the page came back with 10 or more items.
            if (pageNo > totalPageCount) {
                refreshLayout.setEnableLoadmore(false);
            } else {
                if (model.getApplyList().size() >= 10) {
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
            list.addAll(model.getApplyList());
            if (list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                // Notifying on load-more keeps the current scroll position; a first page is shown
                // by attaching the adapter.
                if (isLoadMore) {
                    mAdater.notifyDataSetChanged();
                } else {
                    mRecycler.setAdapter(mAdater);
                }
            } else {
                // With no applications at all the adapter is cleared and the empty view is shown.
                mAdater.clearData(list);

                setEmptyView();

            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }


    private void getDatas() {
        HashMap map = new HashMap<>();
        // Page size 10 is the count onDataCallBack uses to judge a full page; this fragment sends
        // type 1, where UnVisaFragment sends 0.
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("type", "1");
        retrofit2.Call<OutCalss<MonthApplayBean>> call = ZiXuanApp.getService(getActivity()).getMemberApplyList(map);
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void ItemClickPosition(int parentPosition, int status) {
        // Only status 4 is handled: it opens WebViewActivity in viewContract mode with the
        // contract id as id1, without waiting for a result.
        MonthApplayBean.ApplyListBean bean = list.get(parentPosition);
        if (4 == status) {//查看协议
            String contractId = String.valueOf(bean.getContractId());
            HashMap<String, String> map = new HashMap<>();
            map.put("name", "房屋租赁合同");
            map.put("type", "viewContract");
            map.put("id1", contractId);
            startPage(WebViewActivity.class, map);
        }

    }


    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("客官，赶紧开启月付新时代吧");
        emptyJump.setText("申请月付");
    }


}
