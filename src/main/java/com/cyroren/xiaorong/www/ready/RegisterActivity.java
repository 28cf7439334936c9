/*
 * Registers a new account. The phone number, SMS code and password are checked and sent together
 * in one map to registered, and a successful reply saves the returned LoginBean and opens
 * MainActivity. code_button requests a code with type "0", where the login and reset screens send
 * "1". Two text links built by setLink open the agreement page in WebViewActivity or the login
 * screen. onDataCallBack tells replies apart by the addQueue tag: 1 starts a 60-second countdown
 * on code_button and 2 handles the registration result, while onDestroy cancels the countdown.
 */
package com.cyroren.xiaorong.www.ready;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.ready.bean.LoginBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.SpTools;
import com.cyroren.xiaorong.www.widget.ClearEditText;

import java.util.HashMap;

import retrofit2.Call;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.code_button)
    TextView code_button;
    @BindView(R.id.phone_num)
    ClearEditText mPhone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.password)
    ClearEditText password;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        mToolBar.setVisibility(View.GONE);
        SpannableString agreementSpan = new SpannableString("注册即为同意 《注册协议》");
        SpannableString loginSpan = new SpannableString("已有账号，直接登录");
        // The agreement text has 13 characters, so range 7 to 13 covers its bracketed last six.
        // The login text has nine, so 5 to 9 covers its last four.
        setLink(agreement, agreementSpan, 7, 13, R.color.orange, new ClickAgreement());
        setLink(login, loginSpan, 5, 9, R.color.orange, new ClickLogin());
    }

    /**
     * Wraps toSpannable and makes the link tappable: LinkMovementMethod delivers taps to the span,
     * and a transparent highlight hides the pressed tint.
     */
    private void setLink(TextView tv, SpannableString spannableStr, int start, int end, int color, View.OnClickListener click) {
        SpannableString spannableString = CheckTool.toSpannable(this, spannableStr, start, end, color, click);
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    @OnClick({R.id.back, R.id.code_button, R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_button:
                getCode();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.register:
                register();
                break;
        }
    }

    /**
     * Checks stop at the first failure: empty phone, bad format, empty code, then password length
     * outside 6 to 16 inclusive. An empty password fails the length check, since its length is 0.
     */
    private void register() {
        if ("".equals(getEditText(mPhone))) {
            showToast("手机号不能为空!");
        } else if (!CheckTool.checkPhoneNum(getEditText(mPhone))) {
            showToast("请输入正确的手机号!");
        } else if ("".equals(getEditText(code))) {
            showToast("验证码不能为空!");
        } else if(getEditText(password).length() < 6 || getEditText(password).length() > 16){
            showToast("密码长度不得小于6位或大于16位!");
        }else{
            HashMap<String,Object> map=new HashMap<>();

            map.put("mobile",getEditText(mPhone));
            map.put("verifycateCode",getEditText(code));
            map.put("password",getEditText(password));
            // The device model, token type and channel go along with the credentials, as in the
            // login request.
            map.put("tokenType",1);
            map.put("equipment", Build.MODEL);
            map.put("channelId", "CHANNEL_ID_PLACEHOLDER");


            Call<OutCalss<LoginBean>> call= ZiXuanApp.getService(this).registered(map);
            mPresenter.addQueue(call,2);
            startLoading();
        }
    }

    private void getCode() {
        if ("".equals(getEditText(mPhone))) {
            showToast("手机号不能为空!");
        } else if (!CheckTool.checkPhoneNum(getEditText(mPhone))) {
            showToast("请输入正确的手机号!");
        } else {
            Call<OutCalss<String>> call=ZiXuanApp.getService(this).sendVerifyCode(getEditText(mPhone),"0");
            mPresenter.addQueue(call,1);
            startLoading();
        }
    }


    /**
     * Queues an existence check for the number with tag 1, the same tag as a code request, so its
     * reply is handled by the countdown branch of onDataCallBack.
     */
    public void next() {
        String num = getEditText(mPhone);
        if (!CheckTool.checkPhoneNum(num)) {
            showToast("请输入正确的手机号");
        } else if (!TextUtils.isEmpty(num) && !"".equals(num)) {
            Call<OutCalss<Integer>> call=ZiXuanApp.getService(this).isExists(num);
            mPresenter.addQueue(call,1);
            startLoading();
        } else {
            showToast("请输入手机号码");
        }
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if(1==tag){
            code_button.setClickable(false);
            timer.start();
        }else if( 2==tag ){
            // The cast relies on registered being the only call queued with tag 2.
            OutCalss<LoginBean> bean=(OutCalss<LoginBean>) baseBean;
           if(bean!=null){
               LoginBean loginBean=bean.getResult();
               SpTools.getInstance(this).saveUserinfo(loginBean);
               startPage(MainActivity.class);
           }
        }

    }

    /**
     * The empty updateDrawState skips ClickableSpan's default link colour and underline drawing.
     */
    class ClickLogin extends ClickableSpan implements View.OnClickListener {

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            startPage(LoginActivity.class);
        }
    }

    class ClickAgreement extends ClickableSpan implements View.OnClickListener {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            // The name and type entries are handed to startPage together with the target class.
            HashMap<String,String> map=new HashMap<>();
            map.put("name","注册协议");
            map.put("type","register");
            startPage(WebViewActivity.class,map);
        }
    }

    /**
     * Counts down 60000 ms with 1000 ms ticks. onTick shows whole seconds, so 9400 ms shows "9s",
     * and onFinish sets the resend text and unlocks code_button.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            code_button.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            code_button.setText("重新发送");
            code_button.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating code_button after the activity is destroyed.
        timer.cancel();
    }
}
