/*
 * Shows the user's pending house appointments (status "1") in a paged list with refresh and
 * load-more, where each row can cancel its appointment or call a fixed phone number. Responses
 * arrive in onDataCallBack by tag: 1 carries a page of appointments, and 2 confirms a
 * cancellation, which then triggers a fresh refresh. The adapter reports both row buttons through
 * clickDouble. Calling needs CALL_PHONE, which is requested through EasyPermissions with request
 * code 2. The permission result comes back to either phoneDialog or a denial dialog.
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

public class UnReserveFragment extends BaseFragment implements OnMy2ClickListener, OnRefreshLoadmoreListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    ReserveAdapter mAdater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in onViewCreated and used only when the phone permission is denied.
     */
    PermissionDialog dialog;
    /**
     * False after a refresh and true during load-more. It chooses between notifying the adapter
     * and attaching it for the first time.
     */
    boolean isLoadMore;
    private List<ReserveBean.DataBean> list = new ArrayList<>();
    /**
     * Page numbers start at 1. Each page response overwrites this value with the server's page
     * number.
     */
    private int pageNo = 1;
    private int totalPageCount;

    public static UnReserveFragment newInstance() {
        UnReserveFragment fragment = new UnReserveFragment();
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
        // The adapter sends both row buttons to clickDouble, told apart by tag.
        mAdater.setListener(this);
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // autoRefresh fires onRefresh through the listener above, which loads page 1 on first
        // display.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageNo is incremented before the bounds check. For example, 2 of 2 becomes 3, so no
        // request is sent and load-more is switched off.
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
        // The list is emptied first, so old rows vanish while page 1 is being fetched.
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
            // Tag 1 is a page from getDatas, and tag 2 is the cancel request queued in
            // alterDialog.
            if (1 == tag) {
                OutCalss<ReserveBean> bean = (OutCalss<ReserveBean>) baseBean;
                ReserveBean model = bean.getResult();
                pageNo = model.getPageNo();
                totalPageCount = model.getTotalPageCount();
                // Load-more is enabled only for an in-range, full page. For example, page 1 of 2
                // with 10 rows enables it, while page 1 of 1 with 4 rows disables it.
                if (pageNo <= totalPageCount && model.getData().size() >= 10) {
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    refreshLayout.setEnableLoadmore(false);
                }
                list.addAll(model.getData());
                if (list.size() > 0) {
                    if (isLoadMore) {
                        mAdater.notifyDataSetChanged();
                    } else {
                        mRecycler.setAdapter(mAdater);
                    }
                    // The empty view is hidden after the rows are shown. The adapter is attached
                    // only on refresh, not on load-more.
                    setEmptyView(View.GONE);
                } else {
                    // No rows at all: the adapter data is cleared and the "no unfinished
                    // appointments" message is shown.
                    mAdater.clearData(list);
                    setEmptyView(View.VISIBLE);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            } else if (2 == tag) {
                showToast("取消成功！");
                // Instead of removing the row locally, the whole list reloads from page 1 through
                // onRefresh.
                refreshLayout.autoRefresh();
            }
        }
    }

    private void getDatas() {
        HashMap map = new HashMap<>();
        // The request sends the page as "pageNum", while the response reports it back through
        // getPageNo.
        map.put("pageNum", pageNo);
        map.put("pageSize", "10");
        map.put("status", "1");
        Call<OutCalss<ReserveBean>> call = ZiXuanApp.getService(getActivity()).getAppointmentHouse(map);
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void clickDouble(final int position, int tag) {
        // Tag 2 asks to confirm a cancellation for that row. Tag 1 starts the phone call flow,
        // which depends on the CALL_PHONE permission.
        if (2 == tag) {
            alterDialog(position);
        } else if (1 == tag) {
            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                phoneDialog();
            } else {
                // Request code 2 links this request to the switch cases in onPermissionsGranted
                // and onPermissionsDenied.
                EasyPermissions.requestPermissions(this, "如果您不授权 电话权限，可能会影响您的使用", 2, Manifest.permission.CALL_PHONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把申请结果交给 EasyPermissions，由它回调 onPermissionsGranted / onPermissionsDenied
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 2 is handled. Any other code is ignored.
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
                // Passes the denied permission list, the same request code 2 and the permission
                // name on to the explanation dialog.
                dialog.deniedDialog(getActivity(), "电话", perms, 2, Manifest.permission.CALL_PHONE);
                break;
        }
    }

    /**
     * The dial is confirmed first because ACTION_CALL places the call directly instead of opening
     * the dialer. That direct call is why CALL_PHONE must be held.
     */
    private void phoneDialog() {
        final SelfDialog selfDialog = new SelfDialog(getActivity());
        selfDialog.setMessage(Global.TELEPHONE);
        selfDialog.setYesOnclickListener("拨号", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Global.TELEPHONE));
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

    /**
     * The row is read from list by position when Yes is pressed, not when the dialog opens, and
     * its id is cast to int for the request.
     */
    private void alterDialog(final int position) {
        final SelfDialog selfDialog = new SelfDialog(getActivity());
        selfDialog.setMessage("确定取消申请吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Call<OutCalss<Object>> call = ZiXuanApp.getService(getActivity()).cancelappointmentHouse((int) list.get(position).getId());
                // Tag 2 routes the reply to the branch that shows the success toast and reloads
                // the list.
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

    /**
     * The argument is a View visibility constant. The jump button is hidden because this empty
     * state offers no follow-up action.
     */
    private void setEmptyView(int tag) {
        emptyView.setVisibility(tag);
        emptyTip.setText("客官，您暂无未完成的约看呦~");
        emptyJump.setVisibility(View.GONE);
    }

}
