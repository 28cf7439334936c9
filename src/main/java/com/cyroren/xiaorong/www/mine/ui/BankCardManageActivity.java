/*
 * Bank-card management screen. On start it loads the member's cards (tag 1). It shows them in a
 * list, or shows an "add card" row when there are none. The toolbar's right text button opens a
 * confirm dialog, and confirming unbinds the first card (tag 2). A successful unbind reloads the
 * card list with tag 1, so the view always reflects the latest server list. The cards field is
 * shared between the load result and the unbind action.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.ui.BindBankCardActivity;
import com.cyroren.xiaorong.www.mine.adapter.BankListAdapter;
import com.cyroren.xiaorong.www.mine.bean.BankInfoBean;
import com.cyroren.xiaorong.www.widget.SelfDialog;

import java.util.List;

import retrofit2.Call;

/**
 * 银行卡管理
 */

public class BankCardManageActivity extends BaseActivity implements OnMyClickListener {

    @BindView(R.id.bankAddline)
    LinearLayout bankAddline;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private BankListAdapter adapter;
    /**
     * Set only by fillData, so it is null until a non-empty card list arrives; the unbind action
     * reads element 0.
     */
    private List<BankInfoBean.BankCardListBean> cards;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("银行卡管理");
        // The unbind button starts hidden; the load callback calls hideRight(false) only when at
        // least one card exists.
        hideRight(true);
        rightTv.setTextColor(getResources().getColor(R.color.orange));
        rightTv.setText("解绑");
        // The member id is read as a long and sent as its decimal string.
        Call<OutCalss<BankInfoBean>> call = ZiXuanApp.getService(this).bankCard(spTools.getLong("memberId") + "");
        mPresenter.addQueue(call, 1);
        startLoading();
    }

    @Override
    public void click(int position) {
    }

    @OnClick({R.id.bankAddline, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bankAddline:
                startPage(BindBankCardActivity.class);
                // This screen is finished after opening the bind page, so it leaves the back
                // stack.
                finish();
                break;
            case R.id.toolbar_right:
                alterDialog();

                break;
        }
    }

    private void alterDialog() {
        SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage("确认解绑");
        selfDialog.setYesOnclickListener("确认",
                new SelfDialog.onYesOnclickListener() {

                    @Override
                    public void onYesClick() {
                        //调用解绑
                        Call<OutCalss<String>> call = ZiXuanApp.getService(BankCardManageActivity.this).unbindBankCard(cards.get(0).getId() + "");
                        mPresenter.addQueue(call, 2);
                        // The dialog is closed before the loading indicator starts.
                        selfDialog.dismiss();
                        startLoading();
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

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if (1 == tag) {
                OutCalss<BankInfoBean> bean = (OutCalss<BankInfoBean>) baseBean;
                List<BankInfoBean.BankCardListBean> list = bean.getResult().getBankCardList();
                // An empty list shows the add row, hides the list and hides the unbind button.
                if (list.size() > 0) {
                    fillData(list);
                    bankAddline.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    hideRight(false);
                } else {
                    bankAddline.setVisibility(View.VISIBLE);
                    mRecycler.setVisibility(View.GONE);
                    hideRight(true);
                }
            } else if (2 == tag) {
                showToast("解绑成功");
                // Reloading with tag 1 reuses the load branch; if the last card was removed, the
                // add row appears.
                Call<OutCalss<BankInfoBean>> call = ZiXuanApp.getService(this).bankCard(spTools.getLong("memberId") + "");
                mPresenter.addQueue(call, 1);
                startLoading();
            }
        }
    }

    private void fillData(List<BankInfoBean.BankCardListBean> bankCardList) {
        cards = bankCardList;
        // A new layout manager and adapter are created on every load, so a reload replaces the old
        // list instead of appending to it.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankListAdapter(bankCardList, this);
        adapter.setListener(this);
        mRecycler.setAdapter(adapter);
    }
}
