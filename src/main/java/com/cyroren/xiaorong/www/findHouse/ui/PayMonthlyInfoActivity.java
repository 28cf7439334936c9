/*
 * Loads one house by the int "publishid" extra, shows its ID, rent, instalment count, region and
 * address, and on submit sends an apply request built from that house. Both requests go through
 * mPresenter, tagged 1 for the lookup and 2 for the application. onDataCallBack splits on that
 * tag: tag 1 stores model and fills the views, and tag 2 opens PayMonthlyResultActivity with
 * model. Submit depends on the lookup having stored model first.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.os.Build;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.bean.ByIdHourseInfoBean;
import com.cyroren.xiaorong.www.findHouse.bean.HouseApplayBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 *  我要月付 租房申请
 */
public class PayMonthlyInfoActivity extends BaseActivity {
    @BindView(R.id.id)
    TextView mId;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.method)
    TextView method;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.area)
    TextView mArea;
    @BindView(R.id.adress)
    TextView mAdress;
    @BindView(R.id.servicefee)
    TextView mServicefee;
    private int publishid;
    private ByIdHourseInfoBean.HourseInfoBean model;
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_monthly_info;
    }
    @Override
    protected void initView() {
        super.initView();
        setTitle("我要月付");
        hideRight(false);
        rightTv.setBackgroundResource(R.mipmap.zxing_black);
        // A missing extra gives 0, which initData still sends as the lookup ID "0".
        publishid=getIntent().getIntExtra("publishid",0);

    }
    @Override
    protected void initData() {
        super.initData();
        Call<OutCalss<ByIdHourseInfoBean>> call= ZiXuanApp.getService(this).byIdHourseInfo(""+publishid);
        mPresenter.addQueue(call,1);
        startLoading();
    }
    @OnClick(R.id.submit)
    public void submit(){
        // Nothing is sent before the lookup has stored a house, since most fields below are read
        // from model.
        if (model == null) {
            return;
        }
        Map<String,String> map=new HashMap<>();
            // Values become strings through "" + value, so a null getter result is sent as the
            // text "null".
            map.put("publishId",""+publishid);
            map.put("village",""+model.getVillage());
            map.put("address",""+model.getAddress());
            map.put("monthRent",""+model.getMonthRent());
            map.put("regionName",""+model.getRegionName());
            map.put("installmentNum",""+model.getInstallmentNum());
            map.put("serviceCharge",""+publishid);
            // Build.MODEL is the device model name reported by Android.
            map.put("equipment", Build.MODEL);
        Call<OutCalss<HouseApplayBean>> call= ZiXuanApp.getService(this).hourseApply(map);
        mPresenter.addQueue(call,2);
        startLoading();
    }
    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // A null response or result is ignored for either tag.
        if(1==tag&&baseBean!=null&&baseBean.getResult()!=null){
            OutCalss<ByIdHourseInfoBean> bean= (OutCalss<ByIdHourseInfoBean>) baseBean;
             model=    bean.getResult().getHourseInfo();
            fillData(model);
        }else if(2==tag&&baseBean!=null){
            // Any non-null tag-2 response opens the result page; model from the earlier lookup is
            // passed as "bean".
            startPage(PayMonthlyResultActivity.class,"bean",model);
        }
    }

    /**
     * The instalment count gets 个月 appended; for example, 12 is shown as "12个月".
     */
    private void fillData(ByIdHourseInfoBean.HourseInfoBean model){
        mId.setText(""+model.getPublishId());
        mPrice.setText(""+model.getMonthRent());
        mDate.setText(model.getInstallmentNum()+"个月");
        mArea.setText(model.getRegionName());
        mAdress.setText(model.getAddress());
    }
}
