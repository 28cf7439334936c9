/*
 * Lets the user pick a payment plan for the listing passed in the "bean" extra, then starts
 * contract signing. The "tag" extra decides which plans are offered, and tapping one stores its
 * rent period in payWay and shows that plan's rate. Submit sends a contract request with tag 1.
 * The returned contract id goes to visaSign, which opens WebViewActivity for result with code
 * SIGN, and a successful result opens PayMonthlyResultActivity. payWay stays -1 until a plan is
 * tapped, and in that state submit only shows a toast.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.adapter.PayMethodAdapter;
import com.cyroren.xiaorong.www.findHouse.bean.ByIdHourseInfoBean;
import com.cyroren.xiaorong.www.findHouse.bean.H5ResultBean;
import com.cyroren.xiaorong.www.findHouse.bean.InitRentContractBean;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class PayMethodActivity extends BaseActivity implements OnMyClickListener {

    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.price)
    TextView price;
    PayMethodAdapter adapter;
    List<ByIdHourseInfoBean.HourseInfoBean.PayWayListBean> list;
    private ByIdHourseInfoBean.HourseInfoBean bean;
    long contractId;
    /**
     * -1 means not set; initView replaces it with the "tag" extra, which defaults to 0.
     */
    int rentType = -1;
    /**
     * Rent period of the chosen plan; -1 until a plan is tapped.
     */
    int payWay = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_method;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("付款方式");
        list = new ArrayList<>();
        // The listing must be present, because its fields are read at once.
        bean = getIntent().getParcelableExtra("bean");
        price.setText(bean.getMonthRent() + "");

        rentType = getIntent().getIntExtra("tag", 0);
        village.setText(bean.getHourseName());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Type 1 offers only the first plan and type 2 offers all of them; any other value leaves
        // the list empty, so nothing can be chosen.
        if (1 == rentType) {
            list.add(bean.getPayWayList().get(0));
        } else if (2 == rentType) {
            // Replaces the list with the listing's own plan list, so the adapter and
            // click(position) index that list.
            list = bean.getPayWayList();
        }

        adapter = new PayMethodAdapter(list, this);
        adapter.setListener(this);
        mRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.submit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.submit:
                requestServer();
                break;
            default:
                break;
        }
    }

    @Override
    public void click(int position) {
        adapter.setReset(position);
        payWay = list.get(position).getRentPeriod();
        // The price row now shows the chosen plan's rate, and onActivityResult later reads it back
        // from this text.
        price.setText(list.get(position).getMonthRentRate() + "");
    }

    private void requestServer() {
        if (payWay == -1) {
            showToast("请选择支付方式!");
        } else {
            // Sends the listing id, the device model, the chosen period and the rent type as
            // strings.
            Call<OutCalss<InitRentContractBean>> call = ZiXuanApp.getService(this).contract(bean.getPublishId() + "", Build.MODEL, payWay + "", rentType + "");
            mPresenter.addQueue(call, 1);
            startLoading();
        }
    }

    private void visaSign() {
        String publishId = String.valueOf(bean.getPublishId());
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "签署协议");
        map.put("type", "signContract");
        map.put("id1", publishId);
        map.put("id2", rentType + "");
        map.put("id3", payWay + "");
        // contractId comes from the tag 1 reply, which onDataCallBack stores before calling this
        // method.
        map.put("id4", contractId + "");
        startPageResult(WebViewActivity.class, map, SIGN);
    }

    public static final int SIGN = 1;

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // Only a tag 1 reply with a result moves on to signing.
        if (1 == tag && baseBean.getResult() != null) {
            OutCalss<InitRentContractBean> bean = (OutCalss<InitRentContractBean>) baseBean;
            contractId = bean.getResult().getContractId();
            visaSign();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code SIGN with RESULT_OK is handled, and the result intent must then carry a
        // "model" extra.
        if (requestCode == SIGN && resultCode == RESULT_OK) {
            H5ResultBean model = data.getParcelableExtra("model");
            if (model.isSuccess()) {
                // Needs the shown rate to be a plain integer: a rate of 2100 becomes the listing's
                // monthRent 2100 before the listing is passed on.
                bean.setMonthRent(Integer.parseInt(price.getText().toString()));
                startPage(PayMonthlyResultActivity.class, "bean", bean, "billId", model.getBillId());
            }
        }
    }
}
