/*
 * Screen for verifying the current phone number before changing it. It shows the stored mobile
 * number and requests an SMS code (tag 1). It verifies the typed code (tag 2) and opens
 * AlterNewPhoneActivity when verification succeeds. Both requests go through mPresenter.addQueue,
 * and onDataCallBack branches on the tag. A text watcher enables the verify button only while the
 * code field has text. A 60-second timer blocks resending and is cancelled in onDestroy.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.bean.NullObjectBean;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;

import retrofit2.Call;

/**
 * 修改手机号
 */

public class AlterPhoneActivity extends BaseActivity {

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.code_button)
    TextView codeButton;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.checkCode)
    TextView checkCode;

    /**
     * Receives the result string of a successful send-code response.
     */
    String code = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("修改手机号");
        hideRight(false);
        // The stored long is turned into text by concatenating it with an empty string, so 123 is
        // shown as "123".
        phone.setText(spTools.getLong("mobile") + "");
        code_edit.addTextChangedListener(textWatcher);
    }

    MyTextWatcher textWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Any non-empty input, including spaces, enables the button and makes it yellow;
            // clearing the field greys it out again.
            if (editable.toString().length() > 0) {
                checkCode.setEnabled(true);
                checkCode.setBackgroundColor(getResources().getColor(R.color.yellow_FB));
            } else {
                checkCode.setEnabled(false);
                checkCode.setBackgroundColor(getResources().getColor(R.color.gray_next));
            }
        }
    };


    @OnClick({R.id.code_button, R.id.checkCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_button:
                getCode();
                break;
            case R.id.checkCode:
                checkCode();
                break;
        }
    }

    public void getCode() {
        //请求获取验证码
        Call<OutCalss<String>> call = ZiXuanApp.getService(this).sendVerifyCode(phone.getText().toString(), "");
        // Tag 1 sends the response to the send-code branch of onDataCallBack.
        mPresenter.addQueue(call, 1);
        startLoading();
    }

    public void checkCode() {
        // Empty input only shows a toast and sends no request.
        if ("".equals(getEditText(code_edit))) {
            showToast("请输入验证码");
        } else {
            Call<OutCalss<NullObjectBean>> call = ZiXuanApp.getService(this).verifySmsCode(phone.getText().toString(), getEditText(code_edit));
            // Tag 2 sends the response to the branch that opens the new-phone screen.
            mPresenter.addQueue(call, 2);
            startLoading();
        }
    }


    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // A null result changes nothing, so the button stays clickable and no countdown starts.
        if (baseBean != null) {
            if (1 == tag) {
                OutCalss<String> bean = (OutCalss<String>) baseBean;
                code = bean.getResult();
                // The send button is blocked only after a successful response, and the countdown
                // re-enables it.
                codeButton.setClickable(false);
                timer.start();
            } else if (2 == tag) {
                startPage(AlterNewPhoneActivity.class);
            }
        }
    }

    /**
     * Runs 60000 ms and ticks every 1000 ms; integer division truncates, so 58999 ms left shows
     * "58s".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            codeButton.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            codeButton.setText("重新发送");
            codeButton.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the button of a destroyed screen.
        timer.cancel();
    }


}
