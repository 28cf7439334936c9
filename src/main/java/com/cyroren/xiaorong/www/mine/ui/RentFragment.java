/*
 * Shows the user's rent listings in a pull-to-refresh list. The listings are fetched ten per page
 * by the release request with isRent set to 1. A pull-down resets the page counter and clears the
 * rows, a pull-up moves to the next page, and both fetch through getDatas. The response comes back
 * in onDataCallBack, which appends the rows, turns load-more on or off, and ends whichever gesture
 * is running. pageNo, totalPageCount and isLoadMore carry the paging state between these
 * callbacks; the first page attaches the adapter and later pages only notify it.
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

public class RentFragment extends BaseFragment implements OnRefreshLoadmoreListener,RentAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Built in onViewCreated over list, but attached to the RecyclerView only when a non-load-more
     * response brings rows.
     */
    RentAdapter mAdater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows accumulated across pages; this object is handed to the adapter's constructor, and every
     * change here is followed by notifyDataSetChanged, setAdapter or clearData.
     */
    private List<ReleaseBean.ReleaseListBean> list = new ArrayList<>();
    /**
     * Page to request next; after each response it is overwritten with the page number the server
     * reports.
     */
    private int pageNo = 1;
    private int totalPageCount;
    /**
     * True when the pending response came from a pull-up, which makes onDataCallBack notify the
     * attached adapter instead of attaching it.
     */
    boolean isLoadMore;


    public static RentFragment newInstance() {
        RentFragment fragment = new RentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visa;
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // The listener must be registered before this call, because autoRefresh triggers onRefresh
        // to load the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkNetwork(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdater = new RentAdapter(list,getActivity());
        mAdater.setOnItemClickListener(this);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            OutCalss<ReleaseBean> bean = (OutCalss<ReleaseBean>) baseBean;
            ReleaseBean model = bean.getResult();
            pageNo = model.getPageNo();
            totalPageCount = model.getTotalPageCount();
            // Page size is 10, matching getDatas. With pageNo 2 of 3 and 10 rows, load-more is
            // enabled; with 7 rows it is disabled even though a page remains.
            if (pageNo <= totalPageCount && model.getReleaseList().size() >= 10) {                     //当前页小于等于总页数并且是整页时才可进行上拉刷新
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
            // Appends rather than replaces; onRefresh has already emptied the list, so page 1
            // starts from nothing.
            list.addAll(model.getReleaseList());
            if (list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                if (isLoadMore) {
                    mAdater.notifyDataSetChanged();
                } else {
                    mRecycler.setAdapter(mAdater);
                }
            } else {
                // Reached only when the list is still empty after appending, so the adapter is
                // cleared and the publish prompt is shown.
                mAdater.clearData(list);
                setEmptyView();
            }
            // One callback serves both gestures, so both finish calls are made to end whichever
            // one started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }

    }
    private void getDatas() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "10");
        map.put("isRent", "1");
        Call<OutCalss<ReleaseBean>> call = ZiXuanApp.getService(getActivity()).release(map);
        mPresenter.addQueue(call, 1);

    }
    //上拉加载
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // With pageNo 3 of 3 it becomes 4, so no request is sent, a "no more data" toast appears
        // and load-more is turned off; the next pull-down resets it to 1.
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
    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        isLoadMore = false;
        // Empties and redraws before the request so old rows do not stay visible while page 1
        // loads.
        if (list.size() > 0) {
            list.clear();
            mAdater.notifyDataSetChanged();
        }
        getDatas();
    }
    @OnClick(R.id.jump)
    public void jump(){
        if (CheckTool.userStatusPublish(getActivity())){
            startPage(HouseInfoActivity.class);
            // The host activity is closed only when userStatusPublish returned true and the
            // publish screen has been started.
            getActivity().finish();
        }
    }
    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("暂无信息");
        emptyJump.setText("立即发布");
    }

    @Override
    public void onItemClick(int pos) {
        ReleaseBean.ReleaseListBean bean = list.get(pos);
        // Only status 9 reacts, opening WebViewActivity with the contract id as id1 and type
        // viewOwnerContract; rows with any other status do nothing on click.
        if (9==bean.getStatus()){ //合同
            HashMap<String,String> map = new HashMap<>();
            map.put("id1",bean.getContractId()+"");
            map.put("type","viewOwnerContract");
            map.put("name","查看合同");
            startPage(WebViewActivity.class,map);
        }
    }
}
