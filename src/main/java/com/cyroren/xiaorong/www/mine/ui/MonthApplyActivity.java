/*
 * Shows the member's applications in a paged list, ten per page and type "1", fetched with
 * getMemberApplyList under tag 1. Pull-to-refresh resets to page 1, clears the list and refetches.
 * Load-more advances pageNo until it passes the total. Each reply overwrites pageNo and
 * totalPageCount from the server, appends its items, and uses isLoadMore to choose between
 * notifying the adapter and attaching it. Taps on an item open either the contract page or
 * payment, depending on status.
 */
package com.cyroren.xiaorong.www.mine.ui;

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
import com.cyroren.xiaorong.www.base.OnMyClickListener;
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

import retrofit2.Call;

/**
 * 月付申请
 */
public class MonthApplyActivity extends BaseActivity implements OnMyClickListener, OnRefreshLoadmoreListener{
    @BindView(R.id.recycler) RecyclerView mRecycler;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds the same list instance, so appends and clears show up after a notify.
     */
    VisaAdapter mAdater;
    private List<MonthApplayBean.ApplyListBean> list = new ArrayList<>();

    /**
     * pageNo is 1-based. After each reply it holds the page number the server reports.
     */
    private int pageNo=1;
    private int totalPageCount;
    /**
     * isLoadMore is true while the pending request came from load-more, so its reply notifies the
     * adapter instead of attaching it again.
     */
    boolean isLoadMore;
    @Override
    public int getLayoutId() {
        return R.layout.activity_month_apply;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的签约");
        checkNetwork(true);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdater=new VisaAdapter(list,this);
        mAdater.setListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        mAdater.setListener(this);
        // autoRefresh triggers onRefresh, which sends the first request. The adapter is not
        // attached to the RecyclerView until a reply brings a non-empty list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, with totalPageCount 3 and pageNo 3, the next value is 4, which exceeds 3,
        // so no request is sent and load-more is switched off.
        pageNo = pageNo+1;
        if(pageNo>totalPageCount) {
            refreshlayout.finishLoadmore();
            showToast("没数据了,亲");
            refreshLayout.setEnableLoadmore(false);
        }else {
            isLoadMore=true;
            getDatas();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo=1;
        isLoadMore=false;
        // Clearing before the request makes the refreshed page replace the old rows instead of
        // appending to them.
        if(list.size()>0){
            list.clear();
            mAdater.notifyDataSetChanged();
        }
        getDatas();
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if(baseBean!=null){
            if(1==tag){
                OutCalss<MonthApplayBean> bean= (OutCalss<MonthApplayBean>) baseBean;
                MonthApplayBean model=bean.getResult();
                pageNo=model.getPageNo();
                totalPageCount=model.getTotalPageCount();
                // Load-more stays on only if the page is within the total and came back full. With
                // total 2 and page 1, ten items enable it and seven items disable it.
                if (pageNo <= totalPageCount && model.getApplyList().size() >= 10) {
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    refreshLayout.setEnableLoadmore(false);
                }
                list.addAll(model.getApplyList());
                if(list.size()>0){
                    emptyView.setVisibility(View.GONE);
                    if(isLoadMore) {
                        mAdater.notifyDataSetChanged();
                    }else {
                        // On a refresh the adapter is attached, which both sets it and draws the
                        // first rows.
                        mRecycler.setAdapter(mAdater);
                    }
                }else {
                    // An empty result after appending shows the empty view with its sign-up text.
                    mAdater.clearData(list);
                    setEmptyView();
                }
                // Both are finished because either gesture may be the one waiting on this reply.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        }
    }
    /** A failed reply ends the gesture too. */
    @Override
    public void onDataExcept(BaseBean baseBean, int tag) {
        super.onDataExcept(baseBean, tag);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    private void  getDatas(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("pageNo", pageNo);
        // A page size of "10" is what the full-page test at the reply uses.
        map.put("pageSize", "10");
        map.put("type", "1");
        Call<OutCalss<MonthApplayBean>> call= ZiXuanApp.getService(this).getMemberApplyList(map);
        mPresenter.addQueue(call,1);
    }

    @OnClick(R.id.jump)
    public void jump(){
        Global.GO_MAIN = 1;
        startPage(MainActivity.class);
        finish();
    }
    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyTip.setText("客官，赶紧开启月付新时代吧");
        emptyJump.setText("立即签约");
    }

    @Override
    public void click(int position) {
        // position indexes the same list the adapter displays.
        MonthApplayBean.ApplyListBean bean=list.get(position);
        // Status 2 opens the lease contract in the web view by contractId, status 1 opens payment
        // with the billId, and any other status does nothing.
        if(2==bean.getStatus()){
            String contractId=String.valueOf(bean.getContractId());
            HashMap<String, String> map = new HashMap<>();
            map.put("name", "房屋租赁合同");
            map.put("type", "viewContract");
            map.put("id1", contractId);
            startPage(WebViewActivity.class, map);
        }else if(1==bean.getStatus()){
            startPage(PayActivity.class,"billId",bean.getBillId()+"");
        }
    }
}
