/*
 * Screen for changing the account's phone number in two steps. code_button validates the number
 * and queues sendVerifyCode as tag 1. On success, the result is stored in code, the button is made
 * unclickable and a 60-second countdown starts. checkCode, whose enabled state a watcher on the
 * code field toggles, queues updateMobile as tag 2 with the saved token, the number, the code and
 * the device model. On success it stores the returned token and the new number in spTools. The
 * timer is cancelled in onDestroy.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.os.Build;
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
import com.cyroren.xiaorong.www.mine.bean.UpdateMobileBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;

import java.util.HashMap;

import retrofit2.Call;

public class AlterNewPhoneActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.code_button)
    TextView codeButton;
    @BindView(R.id.checkCode)
    TextView checkCode;
    /**
     * Filled from the tag 1 result; nothing else in this class reads it.
     */
    String code = "";
    /**
     * At least one character enables the submit button and turns it yellow; clearing the field
     * disables it and turns it grey again. Example: typing one digit enables it, and deleting that
     * digit disables it.
     */
    MyTextWatcher textWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            if (editable.toString().length() > 0) {
                checkCode.setEnabled(true);
                checkCode.setBackgroundColor(getResources().getColor(R.color.yellow_FB));
            } else {
                checkCode.setEnabled(false);
                checkCode.setBackgroundColor(getResources().getColor(R.color.gray_next));
            }
        }
    };

    /**
     * Runs 60000 ms with 1000 ms ticks; the label shows whole seconds because millis / 1000
     * truncates, so 59500 ms left shows 59s.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millis) {
            codeButton.setText(millis / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Only onFinish makes the button clickable again, so a new code can be requested only
            // after the full minute.
            codeButton.setText("重新发送");
            codeButton.setClickable(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_new_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("修改手机号");
        hideRight(false);

        code_edit.addTextChangedListener(textWatcher);
    }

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
        // The empty check runs first so an empty field gets its own message instead of the format
        // error.
        if (getEditText(phone).equals("")) {
            showToast("手机号不能为空！");
        } else if (!CheckTool.checkPhoneNum(getEditText(phone))) {
            showToast("请输入正确的手机号");
        } else {
            Call<OutCalss<String>> call = ZiXuanApp.getService(this).sendVerifyCode(getEditText(phone), "");
            mPresenter.addQueue(call, 1);
            startLoading();
        }
    }

    public void checkCode() {
        if (getEditText(phone).equals("")) {
            showToast("手机号不能为空！");
        } else if (getEditText(code_edit).equals("")) {
            showToast("验证码不能为空！");
        } else {
            // The current token is read from spTools under the key token, the same key the new
            // token is written to on success; tokenType goes in as an Integer, not a String.
            HashMap map = new HashMap();
            map.put("token", spTools.getString("token"));
            map.put("mobile", getEditText(phone));
            map.put("verifycateCode", getEditText(code_edit));
            map.put("tokenType", 1);
            map.put("equipment", Build.MODEL);
            map.put("channelId", "YOUR_CHANNEL_ID");
            Call<OutCalss<UpdateMobileBean>> call = ZiXuanApp.getService(this).updateMobile(map);
            mPresenter.addQueue(call, 2);
            startLoading();
        }
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if (1 == tag) {
                OutCalss<String> bean = (OutCalss<String>) baseBean;
                code = bean.getResult();
                // The button is locked only after the request succeeds, so a failed request leaves
                // it free to try again.
                codeButton.setClickable(false);
                timer.start();
            } else if (2 == tag) {
                OutCalss<UpdateMobileBean> bean = (OutCalss<UpdateMobileBean>) baseBean;
                // Overwrites the token stored under the same key that checkCode read.
                String token = bean.getResult().getToken();
                spTools.putString("token", token);
                // The number is parsed from the field as it reads when the reply arrives, not as
                // it was sent.
                spTools.putLong("mobile", Long.parseLong(getEditText(phone)));
                showToast("修改成功");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching codeButton after the
        // screen is destroyed.
        super.onDestroy();
        timer.cancel();
    }
}
