/*
 * Pays a rental bill through the Alipay SDK. initView reads billId from the intent and queues the
 * bill lookup (tag 1). fillData then stores the amounts and agreement ids and fills the labels and
 * the clickable agreement text. Tapping pay queues a request for a signed order string (tag 2),
 * whose result runs PayTask on a new thread. The outcome comes back through mHandler on the main
 * thread. A successful status posts the result to the server (tag 3), and that reply finishes the
 * screen with RESULT_OK. couponPay is the amount sent as totalAmount, and the coupon picker's
 * result recomputes it.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.mine.bean.BillInfoBean;
import com.cyroren.xiaorong.www.mine.bean.PayResult;
import com.cyroren.xiaorong.www.utils.CheckTool;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 支付页面
 *
 */

public class PayActivity extends BaseActivity {

    @BindView(R.id.rent)
    TextView mRent;
    @BindView(R.id.rentLabel)
    TextView mRentLabel;
    @BindView(R.id.penalty)
    TextView penalty_tv;
    @BindView(R.id.penalty_layout)
    RelativeLayout penalty_layout;
    @BindView(R.id.service_fee)
    TextView mServiceFee;
    @BindView(R.id.coupon)
    TextView mCoupon;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.pay)
    TextView mPay;
    @BindView(R.id.enroll_protocol)
    TextView mEnrollProtocol;

    /**
     * Bill id read from the intent extra "billId" and sent with both the bill lookup and the pay
     * request.
     */
    private String billId = "";
    /**
     * Coupon id 0 means no coupon, and it is then sent as an empty string.
     */
    private long couponId;
    private double realPayMoney, deposit;
    private double penalty;
    /**
     * amount is the chosen coupon's value, and couponPay is the total after subtracting it.
     */
    private double houseRent, amount, serviceFee, couponPay = 0;
    private int couponCount;
    /**
     * The three agreement ids are set in fillData and read by the link listeners. signContent is
     * set from the tag 2 reply just before the payment thread starts.
     */
    String entrustId, rentGuaranteeId, contractId, signContent;
//协议    entrustId  委托协议  Id
    private static final int COUPONS = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }
    @Override
    protected void initView() {
        super.initView();
        setTitle("订单支付");
        Intent intent = getIntent();
        //通过intent的getStringExtra获取传递过来的值。
         billId = intent.getStringExtra("billId");
        // LinkMovementMethod is needed for the ClickableSpans to receive taps, and the transparent
        // highlight removes the tap background.
        mEnrollProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mEnrollProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
        Call<OutCalss<BillInfoBean>> call = ZiXuanApp.getService(this)
                    .billInfo(billId);
            // Queue tag 1 routes the bill details to fillData.
            mPresenter.addQueue(call, 1);
        startLoading();
    }

    /**
     * id is the parsed entrust id. A value of 0 builds only the lease-contract link, and any other
     * value builds all three agreement links.
     */
    private SpannableString getClickableSpan(long id) {
        View.OnClickListener contractListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转房屋租赁合同
                HashMap<String, String> map = new HashMap<>();
                map.put("id1", contractId);
                map.put("type", "viewContract");
                map.put("name", "房屋租赁合同");
                startPage(WebViewActivity.class, map);
            }
        };

        View.OnClickListener entrustListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转委托协议
                HashMap<String, String> map = new HashMap<>();
                map.put("id1", entrustId);
                map.put("type", "consignation");
                map.put("name", "委托协议");
                startPage(WebViewActivity.class, map);
            }
        };
        View.OnClickListener guaranteeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转担保函
                HashMap<String, String> map = new HashMap<>();
                map.put("id1", rentGuaranteeId);
                map.put("type", "guarantee");
                map.put("name", "担保函");
                startPage(WebViewActivity.class, map);
            }
        };
        if (id == 0) {
            SpannableString spanableInfo = new SpannableString("我已阅读并同意《房屋租赁合同》");
            // Offset 7 skips the seven-character prefix, and 15 is the string's full length, so
            // the span covers the bracketed title.
            spanableInfo.setSpan(new Clickable(contractListener), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 7, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spanableInfo;
        } else {
            SpannableString spanableInfo = new SpannableString("我已阅读并同意《房屋租赁合同》，《委托协议》，《担保函》");
            // The three ranges 7–16, 16–23 and 23–28 touch end to end. The first two each include
            // the comma after their bracketed title, and 28 is the string's length.
            spanableInfo.setSpan(new Clickable(contractListener), 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 7, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            spanableInfo.setSpan(new Clickable(entrustListener), 16, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 16, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            spanableInfo.setSpan(new Clickable(guaranteeListener), 23, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 23, 28, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spanableInfo;
        }
    }

    @OnClick({R.id.coupon_layout, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_layout:
                // Opens the coupon list for a result under COUPONS, passing "payActivity" as the
                // tag extra.
                startPageResult(CouponsListActivity.class, COUPONS, "tag", "payActivity");
                break;
            case R.id.pay:
                requestPay();
                break;
            default:
                break;
        }
    }

    private void requestPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("billId", billId);
        // A couponId of 0 is sent as an empty string, and any other value as its decimal text.
        if (couponId == 0) {
            map.put("couponId", "");
        } else {
            map.put("couponId", couponId + "");
        }
        map.put("penalty",   CheckTool.formatAmount(penalty));
        map.put("rental",CheckTool.formatAmount(houseRent));
        map.put("couponAmount",CheckTool.formatAmount(amount));
        map.put("serviceFee",CheckTool.formatAmount(serviceFee));
        map.put("deposit", CheckTool.formatAmount(deposit));
        // totalAmount is couponPay, the payable total after any accepted coupon. The other amounts
        // are the separate bill parts, each formatted by CheckTool.
        map.put("totalAmount", CheckTool.formatAmount(couponPay));
        //获取支付信息请求标识
        Call<OutCalss<String>> call = ZiXuanApp.getService(this)
                .getPayRequestBody(map);
        // Queue tag 2 returns the signed order string used by payRunnable.
        mPresenter.addQueue(call, 2);
        startLoading();
    }



    /**
     * Message code that marks a payment result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 8;
    /**
     * payV2 blocks until the payment flow ends, so it runs on the thread started in
     * onDataCallBack, and the result map is posted to mHandler.
     */
    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(PayActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(signContent, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // mHandler was created with the activity on the main thread, so the result is handled
            // where the toasts and requests can run.
            mHandler.sendMessage(msg);
        }
    };



    // 处理支付宝支付结果
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        // Gson turns the PayResult fields into JSON, which is passed as the body
                        // of the result report.
                        Gson gson = new Gson();
                        String json = gson.toJson(payResult);
                        //将支付结果返回给服务器
                        payResultbackServer(json);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，
                        // 最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "4000")) {
                            // Any other status, such as 8000, shows no toast, and nothing is
                            // reported to the server.
                            showToast("支付失败");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            showToast("取消支付");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            showToast("网络连接出错");
                        }

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    private void payResultbackServer(String jsonString) {
        Call<OutCalss<String>> call = ZiXuanApp.getService(this)
                .getPayResult(jsonString);
        // Queue tag 3's reply makes onDataCallBack set RESULT_OK and close the screen.
        mPresenter.addQueue(call, 3);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (1 == tag) {
            OutCalss<BillInfoBean> bean = (OutCalss<BillInfoBean>) baseBean;
            BillInfoBean model = bean.getResult();
            fillData(model);
        } else if (2 == tag) {
            OutCalss<String> bean = (OutCalss<String>) baseBean;
            //签名内容
            signContent = bean.getResult();

            // A new thread is started for each signed-order reply, so each tap on pay that gets a
            // reply opens its own payment flow.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (3 == tag) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            // RESULT_OK with an empty intent tells the caller that the payment finished and was
            // reported.
            finish();
        }
    }

    private void fillData(BillInfoBean model) {
        deposit = (model.getDeposit());
        penalty = model.getPenalty();
        houseRent = model.getPayablePrincipal();
        serviceFee = model.getServiceFee();
        couponCount = model.getCouponCount();
        // For example, deposit 1000, rent 2000, service fee 50 and penalty 0 give 3050. couponPay
        // starts at this value until a coupon is applied.
        realPayMoney = deposit + houseRent + serviceFee + penalty;
        couponPay = realPayMoney ;
        if (houseRent > 0) {
            mRent.setText(houseRent + "元");
        }
        if (deposit > 0) {
            mRentLabel.setText("房租+押金");
            // The numbers are added before the string is joined, so 2000.0 + 1000.0 shows as
            // "3000.0元" and replaces the rent-only text.
            mRent.setText(houseRent + deposit + "元");
        }
        if (penalty > 0) {
            penalty_tv.setText(penalty + "元");
            penalty_layout.setVisibility(View.VISIBLE);
        } else {
            penalty_layout.setVisibility(View.GONE);
        }

        // String.valueOf on a double keeps the decimal, so a fee of 50 shows as "50.0元".
        mServiceFee.setText(String.valueOf(serviceFee) + "元");

        if (couponCount > 0) {
            mCoupon.setTextColor(getResources().getColor(R.color.orange));
            mCoupon.setText(String.valueOf(couponCount) + "张");
        }
        // Only the total is formatted through CheckTool, while the other labels show raw double
        // text.
        mTotal.setText(CheckTool.formatAmount(realPayMoney));
        //预留各协议ID
        rentGuaranteeId = model.getRentGuaranteeId() + "";
        contractId = model.getContractId() + "";
        entrustId = model.getEntrustId() + "";
        // The entrust id is parsed back to a long only to choose between the short and the
        // three-link agreement text.
        mEnrollProtocol.setText(getClickableSpan(Long.parseLong(entrustId)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with null data is ignored, so the current coupon, couponPay and labels stay as
        // they were.
        if (requestCode == COUPONS && data != null) {
            if (requestCode == COUPONS && resultCode == RESULT_OK) {
                couponId = data.getLongExtra("id", 0);
                amount = data.getDoubleExtra("amount", 0);
                // A coupon is accepted only if it does not exceed the bill. With a bill of 3050, a
                // coupon of 100 gives 2950, while a coupon of 5000 is rejected and resets to no
                // coupon.
                if (realPayMoney >= amount) {
                    mCoupon.setText("-" + String.valueOf(amount) + "元");
                    couponPay = realPayMoney - amount;
                } else {
                    showToast("优惠券不可用");
                    couponId = 0;
                    amount = 0;
                    couponPay = realPayMoney;
                    mCoupon.setText(String.valueOf(couponCount) + "张");
                }
                mTotal.setText(CheckTool.formatAmount(couponPay));
            } else if (requestCode == COUPONS && resultCode == RESULT_CANCELED) {
                // On cancel, the returned id and amount are still kept and subtracted when they
                // fit, but the label goes back to showing the coupon count.
                couponId = data.getLongExtra("id", 0);
                amount = data.getDoubleExtra("amount", 0);
                if (realPayMoney >= amount) {

                    mCoupon.setText(String.valueOf(couponCount) + "张");
                    couponPay = realPayMoney - amount;
                }
                mTotal.setText(CheckTool.formatAmount(couponPay));
            }
        }
    }

    /**
     * Lets a plain OnClickListener serve as a clickable text span. Taps on the span are forwarded
     * to the wrapped listener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // The text takes the paint's link color with no underline, and the ForegroundColorSpan
            // set over the same range also colors it.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

}
