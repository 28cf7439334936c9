/*
 * Lets a user reset a password by phone number. Tapping code_button validates the number and
 * requests an SMS code. Tapping checkCode validates the number, the code and the new password,
 * then sends all three to changePasswordByMobileAndCode. Both requests are queued on mPresenter
 * with tag 1 or 2, and onDataCallBack tests that tag to tell the replies apart. A code reply locks
 * code_button and starts a 60-second timer that shows the remaining seconds on the button and
 * unlocks it at the end; onDestroy cancels the timer.
 */
package com.cyroren.xiaorong.www.ready;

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
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;

import retrofit2.Call;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.code_button)
    TextView codeButton;
    @BindView(R.id.new_pwd)
    EditText new_pwd;

    /**
     * Holds the result string of the last verify-code reply; it stays empty until one arrives.
     */
    String code="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("修改密码");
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



    public void getCode(){
        if (getEditText(phone).equals("")) {
            showToast("手机号不能为空！");
        } else if (!CheckTool.checkPhoneNum(getEditText(phone))) {
            showToast("请输入正确的手机号");
        } else {
            Call<OutCalss<String>> call=ZiXuanApp.getService(this).sendVerifyCode(getEditText(phone),"1");
            mPresenter.addQueue(call,1);
            startLoading();
        }
    }


    /**
     * Checks run in order: phone empty, phone format, code empty, password empty, then password
     * length 6 to 16 inclusive. Only the first failing check shows a toast; for example, a
     * 5-character password stops at the length check and nothing is sent.
     */
    public void checkCode() {
        if (getEditText(phone).equals("")) {
            showToast("手机号不能为空！");
        } else if (!CheckTool.checkPhoneNum(getEditText(phone))) {
            showToast("请输入正确的手机号");
        } else {
            if(getEditText(code_edit).equals("")){
                showToast("验证码不能为空！");
            }else{
                if(getEditText(new_pwd).equals("")){
                    showToast("密码不能为空！");
                }else if(getEditText(new_pwd).length() < 6 || getEditText(new_pwd).length() > 16){
                    showToast("密码长度不得小于6位或大于16位!");
                }else {
                    // The phone goes to the server as a long here but as a string in getCode, and
                    // it is parsed only after checkPhoneNum has accepted it.
                    Call<OutCalss<NullObjectBean>> call=ZiXuanApp.getService(this)
                            .changePasswordByMobileAndCode(Long.parseLong(getEditText(phone)),getEditText(new_pwd),getEditText(code_edit));
                    mPresenter.addQueue(call,2);
                    startLoading();
                }
            }
        }
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // A null bean skips both branches, so neither the timer nor finish runs.
        if(baseBean!=null){
            if(1==tag){
                OutCalss<String> bean= (OutCalss<String>) baseBean;
                code=bean.getResult();
                // The button stays locked until onFinish, so a second code request cannot be sent
                // during the countdown.
                codeButton.setClickable(false);
                timer.start();
            }else if( 2==tag ){
                showToast("修改成功");
                finish();
            }
        }
    }


    MyTextWatcher textWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (s.toString().length() > 0) {

            }
        }
    };



    /**
     * Counts down 60000 ms in 1000 ms steps. onTick shows whole seconds by integer division, so
     * 42700 ms gives "42s".
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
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
        // Cancelling stops pending ticks from writing to codeButton after the activity is gone.
        timer.cancel();
    }
}
