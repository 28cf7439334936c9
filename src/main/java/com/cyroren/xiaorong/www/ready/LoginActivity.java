/*
 * Signs a user in with a phone number plus either a password or an SMS code. The field tag picks
 * the mode, and the same pwd EditText holds the password or the code. pass_label and fast_label
 * switch the mode and restyle the form, code_text requests a code, and login builds a parameter
 * map and sends it. Replies reach onDataCallBack by the tag given to addQueue: 1 starts a
 * 60-second countdown on code_text, and 2 saves the returned LoginBean through SpTools and opens
 * MainActivity. The register link and forget_pwd open RegisterActivity and ForgetPwdActivity.
 */
package com.cyroren.xiaorong.www.ready;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.ready.bean.LoginBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;
import com.cyroren.xiaorong.www.utils.SpTools;

import java.util.HashMap;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.pass_label)
    TextView pass_label;
    @BindView(R.id.fast_label)
    TextView fast_label;
    @BindView(R.id.user)
    EditText user;
    @BindView(R.id.pass)
    EditText pwd;
    @BindView(R.id.clear_icon)
    ImageView clear;
    @BindView(R.id.code_text)
    TextView code_text;
    @BindView(R.id.register_text)
    TextView register_text;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.forget_pwd)
    TextView forget_pwd;


    /**
     * 0 means password login and 1 means SMS-code login; both login and the clear-icon watcher
     * read it.
     */
    private int tag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mToolBar.setVisibility(View.GONE);
        // toSpannable gets range 5 to 9 of this nine-character text, which is its last four
        // characters, with Click as the handler.
        SpannableString registerString = new SpannableString("没有账号，立即注册");
        SpannableString spannableString = CheckTool.toSpannable(this, registerString, 5, 9, R.color.orange, new Click());
        register_text.setText(spannableString);
        // LinkMovementMethod is what lets taps reach the span's onClick, and the transparent
        // highlight hides the tint shown while the link is pressed.
        register_text.setMovementMethod(LinkMovementMethod.getInstance());
        register_text.setHighlightColor(getResources().getColor(android.R.color.transparent));
        pwd.addTextChangedListener(myTextWatcher);
    }

    @OnClick({R.id.back, R.id.pass_label, R.id.fast_label, R.id.clear_icon, R.id.code_text, R.id.login,R.id.forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pass_label:
                // Switching to password mode clears pwd, so a typed code is not reused as a
                // password, and masks the field again.
                pass_label.setBackground(getDrawable(R.drawable.login_label_bg));
                fast_label.setBackground(null);
                pwd.setHint("请输入密码 6~16数字或字母");
                pwd.setText("");
                pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                code_text.setVisibility(View.GONE);
                tag = 0;
                forget_pwd.setVisibility(View.VISIBLE);
                // Fresh full-width layout params are set on each switch, with left gravity here
                // and centered gravity in code mode.
                register_text.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                ));
                register_text.setGravity(Gravity.LEFT);

                break;
            case R.id.fast_label:
                fast_label.setBackground(getDrawable(R.drawable.login_label_bg));
                pass_label.setBackground(null);
                pwd.setHint("请输入短信验证码");
                // A null transformation shows the code as plain text.
                pwd.setTransformationMethod(null);
                pwd.setText("");
                register_text.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                ));
                register_text.setGravity(Gravity.CENTER);
                forget_pwd.setVisibility(View.GONE);
                // The clear icon is hidden here because the watcher only shows it while tag is 0.
                clear.setVisibility(View.GONE);
                code_text.setVisibility(View.VISIBLE);
                tag = 1;
                break;
            case R.id.clear_icon:
                pwd.setText("");
                break;
            case R.id.code_text:
               getCode();
                break;
            case R.id.login:
               login();
                break;
            case R.id.forget_pwd:
                startPage(ForgetPwdActivity.class);
                break;
        }

    }

    public void getCode() {
        if (checkMobile(getEditText(user))) {
            Call<OutCalss<String>> call=ZiXuanApp.getService(this).sendVerifyCode(getEditText(user),"1");
            mPresenter.addQueue(call,1);
            startLoading();
        }
    }


    public void login(){
        if ("".equals(getEditText(user))) {
            showToast("手机号不能为空!");
        } else if (!CheckTool.checkPhoneNum(getEditText(user))) {
            showToast("请输入正确的手机号!");
        } else {
            // Fields shared by both login ways go in first. The mode branch below then adds either
            // password with loginWay 1, or verifycateCode with loginWay 2.
            HashMap<String,Object> map=new HashMap<>();
            map.put("mobile",getEditText(user));
            map.put("tokenType",1);
            map.put("equipment", Build.MODEL);
            map.put("channelId", "CHANNEL_ID_PLACEHOLDER");

            if(checkMobile(getEditText(user))) {
                // In password mode the text must be 6 to 16 characters inclusive. An empty or
                // out-of-range value returns before any request is made; for example, "abc" stops
                // with a toast.
                if (tag == 0) {
                    if ("".equals(getEditText(pwd))) {
                        showToast("密码不能为空!");
                        return;
                    } else if (getEditText(pwd).length() < 6 ||getEditText(pwd).length() > 16) {
                        showToast("密码长度不得小于6位!");
                        return;
                    }
                    map.put("password",getEditText(pwd));
                    map.put("loginWay",1);
                    Call<OutCalss<LoginBean>> call=ZiXuanApp.getService(this).login(map);
                    mPresenter.addQueue(call,2);
                } else if (1 == tag) {
                    if ("".equals(getEditText(pwd))) {
                        showToast("验证码不能为空!");
                        return;
                    }
                    map.put("verifycateCode",getEditText(pwd));
                    map.put("loginWay",2);
                    Call<OutCalss<LoginBean>> call=ZiXuanApp.getService(this).login(map);
                    mPresenter.addQueue(call,2);
                }
                // Reached only after one of the branches has queued a request, since each failing
                // check returns earlier.
                startLoading();
            }
        }
    }

    /**
     * Shows a toast for an empty or malformed number, and returns true only when both checks pass.
     */
    private boolean checkMobile(String phone) {
        boolean isRealPhone = false;
        if ("".equals(phone)) {
            showToast("手机号不能为空!");
        } else if (!CheckTool.checkPhoneNum(phone)) {
            showToast("请输入正确的手机号!");
        } else {
            isRealPhone = true;
        }
        return isRealPhone;
    }

    MyTextWatcher myTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Shows the clear icon only when there is text and password mode is on; typing a code
            // in mode 1 keeps it hidden.
            clear.setVisibility(!"".equals(s.toString()) && tag == 0 ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        // The parameter tag here shadows the mode field, so these checks read the request tag and
        // not the login mode.
        super.onDataCallBack(baseBean, tag);
        if(baseBean!=null){
            if(1==tag){
                code_text.setClickable(false);
                timer.start();
            }else if( 2==tag ){
                OutCalss<LoginBean> bean=(OutCalss<LoginBean>) baseBean;
                if(bean!=null){
                    LoginBean loginBean=bean.getResult();
                    // User info is saved before MainActivity starts, and finish then removes the
                    // login screen from the back stack.
                    SpTools.getInstance(this).saveUserinfo(loginBean);
                    startPage(MainActivity.class);
                    finish();
                }
            }
        }
    }

    /**
     * The empty updateDrawState skips ClickableSpan's default link colour and underline drawing.
     */
    class Click extends ClickableSpan implements View.OnClickListener {

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            startPage(RegisterActivity.class);
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks, showing whole seconds by integer division (30900 ms
     * shows "30s"). onFinish sets the resend text and makes code_text clickable again.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            code_text.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            code_text.setText("重新发送");
            code_text.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating code_text after the activity is destroyed.
        timer.cancel();
    }
}
