/*
 * Lists the user's viewing appointments with status "2", ten per page, and lets each row be
 * deleted or call the service line. Row actions arrive through clickDouble. Delete goes through a
 * confirmation dialog and a request tagged 2. Calling goes through a CALL_PHONE check, with
 * EasyPermissions request code 2 when the permission is missing. onDataCallBack separates list
 * pages (tag 1) from delete results (tag 2), and a successful delete restarts the refresh so the
 * list reloads from page 1. Paging state in pageNo, totalPageCount and isLoadMore is shared by
 * onRefresh, onLoadmore and the callback.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.BaseFragment;
import com.cyroren.xiaorong.www.base.OnMy2ClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.adapter.ReserveAdapter;
import com.cyroren.xiaorong.www.mine.bean.ReserveBean;
import com.cyroren.xiaorong.www.widget.PermissionDialog;
import com.cyroren.xiaorong.www.widget.SelfDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * 预约
 */

public class ReserveFragment extends BaseFragment implements OnMy2ClickListener, OnRefreshLoadmoreListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    ReserveAdapter mAdater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows accumulated across pages; this object is given to the adapter's constructor and is
     * indexed by position in alterDialog.
     */
    private List<ReserveBean.DataBean> list = new ArrayList<>();
    private int pageNo = 1;
    private int totalPageCount;
    boolean isLoadMore;
    /**
     * Created in onViewCreated and used only when the phone permission is denied.
     */
    PermissionDialog dialog;

    public static ReserveFragment newInstance() {
        ReserveFragment fragment = new ReserveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reserve;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkNetwork(true);
        dialog = new PermissionDialog();
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdater = new ReserveAdapter(list, getActivity());
        // Registering the fragment as the adapter's listener is what routes the row buttons into
        // clickDouble.
        mAdater.setListener(this);

    }
    @Override
    protected void initRefresh() {
        super.initRefresh();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // Triggers onRefresh for the first page; this is why the listener is set one line earlier.
        refreshLayout.autoRefresh();
    }
    //上拉加载
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // With pageNo 4 of 4 it becomes 5, so no request is sent, a toast says nothing is left and
        // load-more is turned off.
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
        // The adapter is not notified here; the redraw comes when the response reaches
        // onDataCallBack.
        pageNo = 1;
        if (list.size() > 0) {
            list.clear();
        }
        getDatas();
    }
    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if (1 == tag) {
                OutCalss<ReserveBean> bean = (OutCalss<ReserveBean>) baseBean;
                ReserveBean model = bean.getResult();
                pageNo = model.getPageNo();
                totalPageCount = model.getTotalPageCount();
                // Page size is 10, as in getDatas. A response for page 1 of 2 with 10 rows enables
                // load-more; page 2 with 3 rows disables it.
                if (pageNo <= totalPageCount && model.getData().size() >= 10) {                     //当前页小于等于总页数并且是整页时才可进行上拉刷新
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    refreshLayout.setEnableLoadmore(false);
                }
                list.addAll(model.getData());
                if (list.size() > 0) {
                    if (isLoadMore) {
                        mAdater.notifyDataSetChanged();
                    } else {
                        // The first successful page attaches the adapter; later pages only notify
                        // it.
                        mRecycler.setAdapter(mAdater);
                    }
                    setEmptyView(View.GONE);
                } else {

                    // The list is still empty here, so the adapter is cleared and the "no
                    // completed viewings" tip is shown.
                    mAdater.clearData(list);
                    setEmptyView(View.VISIBLE);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }else if (2==tag){
                showToast("删除成功！");
                // autoRefresh runs onRefresh, which clears the rows and fetches page 1 again, so
                // the deleted row disappears.
                refreshLayout.autoRefresh();

            }

        }

    }

    private void getDatas() {
        HashMap<String,Object> map = new HashMap<>();
        // The page number goes in as an Integer and the other values as strings, which is why the
        // map holds Object values.
        map.put("pageNum",pageNo);
        map.put("pageSize","10");
        map.put("status", "2");
        Call<OutCalss<ReserveBean>> call = ZiXuanApp.getService(getActivity()).getAppointmentHouse(map);
        mPresenter.addQueue(call,1);
    }
    /**
     * The parameter is a View visibility constant, not a request tag; the jump button is hidden in
     * both cases.
     */
    private void setEmptyView(int tag) {
        emptyView.setVisibility(tag);
        emptyTip.setText("客官，您暂无完成的约看呦~");
        emptyJump.setVisibility(View.GONE);
    }

    @Override
    public void clickDouble(int position, int tag) {
        // Tag 2 comes from the delete button and tag 1 from the call button.
        if (2==tag){    //删除
            alterDialog(position);
        }else if (1==tag){
            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {

                phoneDialog();
            }else {
                // Request code 2 ties the user's answer to case 2 in onPermissionsGranted and
                // onPermissionsDenied.
                EasyPermissions.requestPermissions(this ,"如果您不授权 电话权限，可能会影响您的使用", 2, Manifest.permission.CALL_PHONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //返回的结果被Activity或Fragment接收
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 2:
                phoneDialog();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 2:
                // Passes the label, the denied list, the same request code and the same permission
                // to the dialog created in onViewCreated.
                dialog.deniedDialog(getActivity(), "电话", perms, 2, Manifest.permission.CALL_PHONE);
                break;
        }
    }
    private void phoneDialog() {
        final SelfDialog selfDialog = new SelfDialog(getActivity());
        selfDialog.setMessage(Global.TELEPHONE);
        selfDialog.setYesOnclickListener("拨号", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // ACTION_CALL dials at once and requires CALL_PHONE, so this dialog is opened only
                // after the permission check or grant.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ Global.TELEPHONE));
                startActivity(intent);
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
    private void alterDialog(final int position) {
        final SelfDialog selfDialog = new SelfDialog(getActivity());
        selfDialog.setMessage("确定删除吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The row is looked up when Confirm is tapped, not when the dialog opened; its id
                // is cast to int, and the response returns with tag 2.
                Call<OutCalss<Object>> call = ZiXuanApp.getService(getActivity()).deleteappointmentHouse((int) list.get(position).getId());
                mPresenter.addQueue(call,2);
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
}
