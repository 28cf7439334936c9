/*
 * Shows a paged list of the user's releases, fetched with isRent "0", behind pull-to-refresh and
 * load-more. onRefresh resets to page 1 and clears the list, while onLoadmore advances pageNo.
 * Both call getDatas, which queues a request tagged 1. onDataCallBack appends the returned page,
 * takes pageNo and totalPageCount from the response, and decides whether another page may be
 * loaded. isLoadMore chooses between notifying the adapter and attaching it fresh, and tapping a
 * row opens a web page chosen by the row's status.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.BaseFragment;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.ui.HouseInfoActivity;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.mine.adapter.RentAdapter;
import com.cyroren.xiaorong.www.mine.bean.ReleaseBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class UnRentFragment extends BaseFragment implements OnRefreshLoadmoreListener, RentAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    RentAdapter mAdater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * False after a refresh and true during load-more. onDataCallBack uses it to choose between
     * notifyDataSetChanged and setAdapter.
     */
    boolean isLoadMore;
    private List<ReleaseBean.ReleaseListBean> list = new ArrayList<>();
    /**
     * Page numbers start at 1. Each response overwrites this value with the page number the server
     * returns.
     */
    private int pageNo = 1;
    private int totalPageCount;

    public static UnRentFragment newInstance() {
        UnRentFragment fragment = new UnRentFragment();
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
        // The adapter is built here, but it is attached to the RecyclerView only in
        // onDataCallBack, once a refresh returns rows.
        mAdater = new RentAdapter(list, getActivity());
        mAdater.setOnItemClickListener(this);
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // autoRefresh fires onRefresh through the listener set above, so the first page loads
        // without a user gesture.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            // Every response is treated as a release page, because getDatas is the only caller of
            // addQueue here.
            OutCalss<ReleaseBean> bean = (OutCalss<ReleaseBean>) baseBean;
            ReleaseBean model = bean.getResult();
            pageNo = model.getPageNo();
            totalPageCount = model.getTotalPageCount();
            // Load-more stays on only while the server's page is within range and full. For
            // example, page 2 of 3 with 10 rows enables it, and so does page 3 of 3 with 10 rows;
            // the next pull then goes to 4 in onLoadmore and stops there. A page of 7 rows
            // disables it.
            if (pageNo <= totalPageCount && model.getReleaseList().size() >= 10) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
            list.addAll(model.getReleaseList());
            if (list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                // On refresh the adapter is attached again, which redraws from scratch. On
                // load-more the appended rows only need a notify.
                if (isLoadMore) {
                    mAdater.notifyDataSetChanged();
                } else {
                    mRecycler.setAdapter(mAdater);
                }
            } else {
                // An empty result clears the adapter's data and shows the publish prompt.
                mAdater.clearData(list);
                setEmptyView();
            }
            // Both finish calls are made, so whichever gesture started the request stops its
            // spinner.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageNo is advanced before the check. For example, 3 of 3 becomes 4, so no request is
        // sent; pageNo stays 4 until the next refresh resets it.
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
        // The list is cleared before the request, so stale rows disappear while page 1 loads.
        if (list.size() > 0) {
            list.clear();
            mAdater.notifyDataSetChanged();
        }
        getDatas();
    }

    private void getDatas() {
        HashMap map = new HashMap<>();
        map.put("pageNo", pageNo);
        // The page size of 10 matches the 10-row threshold that onDataCallBack uses to enable
        // load-more.
        map.put("pageSize", "10");
        map.put("isRent", "0");
        Call<OutCalss<ReleaseBean>> call = ZiXuanApp.getService(getActivity()).release(map);
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void onItemClick(int pos) {
        ReleaseBean.ReleaseListBean bean = list.get(pos);
        // Status 7 opens the QR-code page for the publish id. Status 6 opens contract signing with
        // both the publish id and the contract id. Any other status does nothing.
        if (bean.getStatus() == 7) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", "二维码");
            map.put("type", "qrcode");
            map.put("id1", "" + bean.getPublishId());
            startPage(WebViewActivity.class, map);
        } else if (bean.getStatus() == 6) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id1", "" + bean.getPublishId());
            map.put("id2", "" + bean.getContractId());
            map.put("type", "signOwnerContract");
            map.put("name", "签署合同");
            startPage(WebViewActivity.class, map);
        }
    }

    @OnClick(R.id.jump)
    public void jump() {
        // HouseInfoActivity is started only when CheckTool allows publishing. The hosting activity
        // is finished in either case.
        if (CheckTool.userStatusPublish(getActivity())) {
            startPage(HouseInfoActivity.class);
            getActivity().finish();
        }
        getActivity().finish();
    }

    /**
     * Shown when no rows exist, with the jump button labelled to lead to publishing.
     */
    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("暂无信息");
        emptyJump.setText("立即发布");
    }
}
