/*
 * Screen that fetches the bank code list and returns the tapped bank to its caller. initView
 * queues a bankCodeList request with tag 1 on the presenter, and onDataCallBack fills the
 * RecyclerView once a result arrives. click puts the chosen bank's description and code into the
 * result Intent and finishes.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.adpter.BankAdapter;
import com.cyroren.xiaorong.www.home.bean.BankBean;

import java.util.List;

import retrofit2.Call;

public class BankListActivity extends BaseActivity implements OnMyClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private BankAdapter adapter;
    /**
     * Set only in onDataCallBack, and it is the same list the adapter shows, so a position from
     * click indexes straight into it.
     */
    private List<BankBean.BankCodeListBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("选择银行");
        hideRight(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The request is queued with tag 1 rather than run here, and startLoading covers the wait
        // until the result reaches onDataCallBack.
        Call<OutCalss<BankBean>> call = ZiXuanApp.getService(this).bankCodeList();
        mPresenter.addQueue(call, 1);
        startLoading();
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            // Only one request is ever queued here, so the tag is not checked before the cast.
            OutCalss<BankBean> bean = (OutCalss<BankBean>) baseBean;
            list = bean.getResult().getBankCodeList();
            adapter = new BankAdapter(list, this);
            adapter.setListener(this);
            mRecycler.setAdapter(adapter);

        }
    }

    @Override
    public void click(int position) {
        Intent intent = new Intent();
        // Callers read the choice from the extras bankname and bankcode.
        intent.putExtra("bankname", list.get(position).getBankDesc());
        intent.putExtra("bankcode", list.get(position).getBankCode());
        setResult(RESULT_OK, intent);
        finish();
    }
}
