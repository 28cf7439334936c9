/*
 * Shows the signed house passed in as "bean" and lets the user pay the bill named by the "billId"
 * extra. pay opens PayActivity for a result with request code PAY. onActivityResult moves on to
 * PayRentActivity when that request returns RESULT_OK. close goes back to MainActivity and ends
 * this page.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.findHouse.bean.ByIdHourseInfoBean;
import com.cyroren.xiaorong.www.mine.ui.PayActivity;
import com.cyroren.xiaorong.www.mine.ui.PayRentActivity;

/**
 *  我要月付 签约结果
 */
public class PayMonthlyResultActivity extends BaseActivity{
    public static final int PAY = 1;
    @BindView(R.id.rent)
    TextView mRent;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.housename)
    TextView mName;
    @BindView(R.id.housetype)
    TextView housetype;

    private ByIdHourseInfoBean.HourseInfoBean model;
    private String billId="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_monthly_result;
    }
    @Override
    protected void initView() {
        super.initView();
        setTitle("签约结果");
        hideRight(true);
        leftTv.setVisibility(View.GONE);
        model=getIntent().getParcelableExtra("bean");
        billId=getIntent().getStringExtra("billId");

    }
    @Override
    protected void initData() {
        super.initData();
        mName.setText(model.getVillage());
        // Layout counts become text; for example, 2 rooms, 1 hall and 1 toilet show as 2室1厅1卫.
        housetype.setText(model.getHourseLayoutRoom() + "室" + model.getHourseLayoutHall() + "厅" + model.getHourseLayoutToilet() + "卫");
        mRent.setText(model.getMonthRent() + "元/月");
        mDate.setText(model.getInstallmentNum() + "个月");
    }
    @OnClick(R.id.pay)
    public void pay(){
        // getStringExtra returns null for an absent extra, so this check covers both a missing and
        // an empty bill ID.
        if(billId!=null&&!"".equals(billId))
            startPageResult(PayActivity.class,PAY,"billId",billId);
        else
            showToast("未获取,账单ID,请重试");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case RESULT_OK:
                // Both the result code and the request code must match, so only a completed
                // payment started by pay leads to PayRentActivity.
                if(requestCode==PAY)
                startPage(PayRentActivity.class);
                break;
        }
    }
    @OnClick(R.id.close)
    public void close(){
        startPage(MainActivity.class);
        finish();
    }
}
