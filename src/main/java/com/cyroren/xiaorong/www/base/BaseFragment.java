/*
 * Fragment counterpart of BaseActivity. onCreate sets up prefs, a Presenter that calls back into
 * this fragment and a loading dialog; onCreateView inflates the subclass layout, binds it, then
 * calls initView and initRefresh. Replies go through BaseActivity.route and
 * BaseActivity.firstMessage, so success and failure handling match the activities, and navigation
 * reuses BaseActivity.putAll.
 */
package com.cyroren.xiaorong.www.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.network.NetWorkCallBack;
import com.cyroren.xiaorong.www.network.Presenter;
import com.cyroren.xiaorong.www.utils.SpTools;
import com.cyroren.xiaorong.www.widget.Loading;

import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页各 tab 与列表页的基类
 */
public abstract class BaseFragment extends Fragment
        implements Presenter.CoustomCallBack<BaseBean>, NetWorkCallBack {

    @Nullable
    @BindView(R.id.empty_view)
    public View emptyView;
    @Nullable
    @BindView(R.id.empty_tip)
    public TextView emptyTip;
    @Nullable
    @BindView(R.id.jump)
    public TextView emptyJump;

    public Presenter mPresenter;
    public SpTools spTools;
    private Loading loading;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is already attached when onCreate runs, so getActivity() gives the prefs
        // and the dialog a context here.
        spTools = SpTools.getInstance(getActivity());
        mPresenter = new Presenter();
        mPresenter.setCallBack(this);
        loading = new Loading(getActivity(), R.style.loading);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView and initRefresh so subclasses find their views already
        // set.
        ButterKnife.bind(this, view);
        initView();
        initRefresh();
        return view;
    }

    protected void initView() {
    }

    protected void initRefresh() {
    }

    @Override
    public void response(Call<BaseBean> call, Response<BaseBean> response, int tag) {
        BaseActivity.route(this, response.body(), tag);
    }

    @Override
    public void failure(Call<BaseBean> call, Throwable t, int tag) {
        // As in the activity, a failure skips onDataExcept: only the dialog closes and a toast
        // shows.
        stopLoading();
        showToast("网络连接失败");
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        stopLoading();
    }

    /** A failed reply: shows the server's first message. */
    @Override
    public void onDataExcept(BaseBean baseBean, int tag) {
        stopLoading();
        showToast(BaseActivity.firstMessage(baseBean));
    }

    public void showToast(String msg) {
        // getActivity() is null once the fragment is detached, and the toast is then dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startLoading() {
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void stopLoading() {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Without a network: a list shows its empty view, a tab a toast. */
    public void checkNetwork(boolean showEmpty) {
        // online gets getActivity() as its context, so this must run while the fragment is
        // attached.
        if (BaseActivity.online(getActivity())) {
            return;
        }
        if (showEmpty && emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyTip.setText("网络连接失败，请检查网络");
        } else {
            showToast("网络连接失败，请检查网络");
        }
    }

    /**
     * The navigation helpers build intents against the host activity; the ForResult variants
     * deliver the result to this fragment's onActivityResult.
     */
    public void startPage(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startPage(Class<?> cls, Map<String, ?> map) {
        startActivity(BaseActivity.putAll(new Intent(getActivity(), cls), map));
    }

    public void startPage(Class<?> cls, String key, int value) {
        startActivity(new Intent(getActivity(), cls).putExtra(key, value));
    }

    public void startPageForResult(Class<?> cls, int requestCode, String key, String value) {
        startActivityForResult(new Intent(getActivity(), cls).putExtra(key, value), requestCode);
    }

    public void startPageForResult(Class<?> cls, Map<String, ?> map, int requestCode) {
        startActivityForResult(BaseActivity.putAll(new Intent(getActivity(), cls), map), requestCode);
    }
}
