/*
 * Bank card binding form with SMS verification. On open it queries any existing card holder (tag
 * 3), then prefills the name and ID fields and may lock them. The code button validates the form
 * and requests an SMS (tag 1), which starts a 60-second countdown. Submit validates again and
 * posts the card details with the code (tag 2). onDataCallBack dispatches on those tags, and
 * onDestroy cancels the countdown.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.bean.QueryBankCardBean;
import com.cyroren.xiaorong.www.utils.CheckTool;

import java.util.HashMap;

import retrofit2.Call;

public class BindBankCardActivity extends BaseActivity {
    @BindView(R.id.name)                //姓名
            EditText name;
    @BindView(R.id.idCard)              //身份证号
            EditText idCard;
    @BindView(R.id.bankCard)            //银行卡号
            EditText card;
    @BindView(R.id.phone)               //手机号码
            EditText phone;
    @BindView(R.id.code)                //验证码
            EditText codeNum;
    @BindView(R.id.code_button)         //获取验证码
            TextView code_button;
    /**
     * Comes from the launching Intent's tag extra; the value home makes a successful bind open
     * ReleaseHousePage1Activity before closing. The int tag parameter in onDataCallBack shadows
     * it, hence this.tag there.
     */
    private String tag;
    /**
     * Holds the unmasked holder name from the query; while it is empty, submit sends what the user
     * typed in the name field instead.
     */
    private String realName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }


    @Override
    protected void initView() {
        super.initView();
        setTitle("银行卡管理");
        hideRight(true);
        tag = getIntent().getStringExtra("tag");
        Call<OutCalss<QueryBankCardBean>> call = ZiXuanApp.getService(this).queryBankCard("");
        mPresenter.addQueue(call, 3);
        startLoading();

    }

    @OnClick(R.id.code_button)
    public void getCode() {
        // Full form validation runs before the code request, so all four fields must pass before
        // an SMS is asked for.
        if (checkFormat()) {
            Call<OutCalss<String>> call = ZiXuanApp.getService(this).sendVerifyCode(getEditText(phone), "");
            mPresenter.addQueue(call, 1);
            startLoading();
        }
    }

    /*
         下一步，验证手机验证码*/
    @OnClick(R.id.next)
    public void submit() {
        if (checkFormat()) {

            // An empty code field stops submission without any message.
            if (!"".equals(getEditText(codeNum))) {
                HashMap<String, String> map = new HashMap<>();
                // The name field may show a masked value from the query, so the real name is sent
                // whenever it is known.
                if ("".equals(realName)) {
                    map.put("cardHolder", getEditText(name));
                } else {
                    map.put("cardHolder", realName);
                }
                map.put("cardNumber", getEditText(card));
                map.put("idCardNumber", getEditText(idCard));
                map.put("bankMobile", getEditText(phone));
                map.put("smsCode", getEditText(codeNum));
                Call<OutCalss<String>> call = ZiXuanApp.getService(this).addBankCard(map);
                mPresenter.addQueue(call, 2);
                startLoading();
            }
        }
    }

    /**
     * Counts 60000 ms in 1000 ms steps; with 42500 ms left, onTick shows 42s because the integer
     * division truncates.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            code_button.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            code_button.setText("重新发送");
            // Restores the clicks that onDataCallBack disabled when the code was sent.
            code_button.setClickable(true);
        }
    };

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if (1 == tag) {
                showToast("验证码已经发送发送到您的手机，请注意查收");
                code_button.setClickable(false);
                timer.start();
            } else if (2 == tag) {
                showToast("银行卡绑定成功");
                spTools.putInt("isBindCard", 1);
                if ("home".equals(this.tag)) {
                    startPage(ReleaseHousePage1Activity.class);
                    finish();
                } else {
                    finish();
                }
            } else if (3 == tag) {
                OutCalss<QueryBankCardBean> bean = (OutCalss<QueryBankCardBean>) baseBean;
                QueryBankCardBean model = bean.getResult();
                realName = model.getCardHolder();
                name.setText(model.getCardHolderMask());
                idCard.setText(model.getIdCardNumber());
                // The fields are locked only when the query returned a non-empty masked name; an
                // empty one leaves them editable for first-time entry.
                if (!"".equals(model.getCardHolderMask())) {
                    name.setEnabled(false);
                    idCard.setEnabled(false);
                }
            }
        }
    }

    /**
     * Checks stop at the first failure and show a single toast. With a valid name and ID, a
     * 16-digit card passes the 15-to-19 length check, while 14 or 20 digits fail.
     */
    private boolean checkFormat() {
        boolean tag = false;
        if (getEditText(name).length() < 2) {
            showToast("姓名至少两位");
        } else if (!CheckTool.checkIdCard(getEditText(idCard))) {
            showToast("请输入正确的身份证号");
        } else if (getEditText(card).length() < 15 || getEditText(card).length() > 19) {
            showToast("请输入正确的銀行卡号");
        } else if (!CheckTool.checkPhoneNum(getEditText(phone))) {
            showToast("请输正确手机号");
        } else {
            tag = true;
        }
        return tag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick and onFinish no longer touch code_button after the
        // screen is gone.
        timer.cancel();
    }
}
