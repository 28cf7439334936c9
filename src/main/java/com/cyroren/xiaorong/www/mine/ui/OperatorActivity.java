/*
 * Runs the mobile-carrier account verification screen, which takes an account and password and
 * sends them to the server with the identity number and real name stored in SpTools. The verify
 * button turns clickable only while both inputs hold non-blank text. A failed login can carry a
 * result code asking for an image or SMS code. That code sets the tag field, reveals the code
 * input row, and decides both what getCode fetches and which key check sends the typed code under.
 * Requests are queued on mPresenter with tags 1 (image), 2 (SMS) and 3 (login), and onDataCallBack
 * branches on those tags.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.bean.NullObjectBean;
import com.cyroren.xiaorong.www.mine.bean.SchoolCodeBean;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;
import com.cyroren.xiaorong.www.utils.SpTools;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 运营商认证
 */
public class OperatorActivity extends BaseActivity {

    @BindView(R.id.yunying_user)
    EditText mUser;
    @BindView(R.id.yunying_pass)
    EditText mPass;
    @BindView(R.id.yunying_code)
    EditText mCode;
   @BindView(R.id.yunying_check)
   Button mCheck;
    @BindView(R.id.imgCode)
    ImageView imgCode;
 @BindView(R.id.ed_code_rel)
 RelativeLayout ed_code_rel;
   /**
    * user and pass hold the trimmed text from the two watchers and stay null until that field is
    * first edited; code is the last verification code sent with a login.
    */
   private String pass,user,code;
   /**
    * Verification mode: 0 means image code and 1 means SMS code. As an int field it starts at 0,
    * so tapping refresh before any server reply fetches an image.
    */
   private int tag;
    @BindView(R.id.code)
    TextView refresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_operator;
    }
    @Override
    protected void initView() {
        super.initView();
        setTitle("运营商认证");
        //账号输入框监听，实时修改验证按钮状态
        mUser.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                user = s.toString().trim();
                isclickAble();
            }
        });
        //密码输入框监听，实时修改验证按钮状态
        mPass.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                pass = s.toString().trim();
                isclickAble();
            }
        });


    }

    protected void isclickAble() {
        // TextUtils.isEmpty also covers null, so the button stays disabled while one field has
        // never been edited; for example, user "a" with pass still null leaves it gray.
        if (!"".equals(user) && !"".equals(pass) && !TextUtils.isEmpty(pass)
                && !TextUtils.isEmpty(user)) {
            mCheck.setBackgroundColor(Color.parseColor("#FBDE32"));
            mCheck.setClickable(true);
        } else {
            mCheck.setBackgroundResource(R.color.gray_bg);
            mCheck.setClickable(false);
        }
    }

//     tag  0  图片验证码   1 短信验证码
    @OnClick(R.id.code)
    public void getCode(){
      if (tag==0){
         //获取图片
        Call<OutCalss<SchoolCodeBean>> call = ZiXuanApp.getService(this)
                .transportGetImageCode("");
        // Queue tag 1 sends the reply to the image branch of onDataCallBack.
        mPresenter.addQueue(call, 1);
     }else if(tag==1) {
         //获取短信验证码
          Call<OutCalss<NullObjectBean>> call = ZiXuanApp.getService(this)
                .transportGetSmsCode("");
        // Queue tag 2 has no branch of its own below, so its reply reaches only the base class
        // handling.
        mPresenter.addQueue(call, 2);
      }
        startLoading();
    }
    // 验证请求
    @OnClick(R.id.yunying_check)
    public void check() {
        // The inputs are read again here rather than through user and pass, so the check does not
        // depend on the watchers having fired.
        if (!"".equals(getEditText(mUser)) && !"".equals(getEditText(mPass))) {
            HashMap<String, String> map = new HashMap<>();
            map.put("account", getEditText(mUser));
            map.put("password", getEditText(mPass));
            // The identity number and real name come from values saved in SpTools under these
            // keys.
            map.put("idCardNum", SpTools.getInstance(this).getString("identityNumber"));
            map.put("realName", SpTools.getInstance(this).getString("trueName"));
            // The code may be empty on a first attempt. The key it is sent under follows the
            // current mode: after an SMS-required reply sets tag to 1, the text goes under
            // smsCode.
            code = getEditText(mCode);
            // 0 是图片   1 是短信
           if (tag==0){
             map.put("imageCode",code);
           }else if(tag==1){
             map.put("smsCode",code);
           }
            Call<OutCalss<NullObjectBean>> call = ZiXuanApp.getService(this)
                    .transportLogin(map);
            mPresenter.addQueue(call, 3);
        } else {
            showToast("验证信息不完整！");
        }
    }


    /** This screen reads the failure codes itself. */
    @Override
    public void onDataExcept(BaseBean baseBean, int tag) {
        // Failed responses are passed to the normal handler so the tag 3 branch can read their
        // result codes and switch the verification mode.
        onDataCallBack(baseBean, tag);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if (1 == tag) {
                //图片接口
                OutCalss<SchoolCodeBean> bean = (OutCalss<SchoolCodeBean>) baseBean;
                if (baseBean.isSuccess()) {

                       // The text before the first comma of the returned code is dropped, and only
                       // the piece after it is Base64-decoded into the bitmap.
                       String[] parts=bean.getResult().getBcode().split(",");
                       byte[] b = Base64.decode(parts[1], Base64.DEFAULT);
                       Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                       imgCode.setImageBitmap(bitmap);
                       // After the first image loads, the refresh label changes so the same view
                       // can fetch a new image.
                       refresh.setText("重新获取");
                } else {
                    showToast(bean.getResultCodeList().get(0).getMessage());
                }

            } else if (3 == tag) {
                //认证登录接口   返回错误时按错误码显示验证码输入
                OutCalss<NullObjectBean> bean = (OutCalss<NullObjectBean>) baseBean;
                if (baseBean.isSuccess()) {
                         showToast("验证成功");
                } else {
                    // Only the first entry of the result code list is inspected, and each known
                    // code is compared separately.
                    if (bean.getResultCodeList().get(0).getCode().equals("TRANSPORT_LOGIN_NEED_IMAGE_VERIFYCODE")) {

                        showToast(bean.getResultCodeList().get(0).getMessage());
                        // this.tag is the mode field, not the queue tag parameter; setting it to 0
                        // makes the next getCode fetch an image and the next check send imageCode.
                        this.tag = 0;
                        ed_code_rel.setVisibility(View.VISIBLE);
                        imgCode.setVisibility(View.VISIBLE);
                    }
                    if (bean.getResultCodeList().get(0).getCode().equals("TRANSPORT_LOGIN_NEED_SMS_VERIFYCODE")) {
                        showToast(bean.getResultCodeList().get(0).getMessage());
                        this.tag = 1;
                        ed_code_rel.setVisibility(View.VISIBLE);
                        // In SMS mode the input row is shown but the image view is hidden, because
                        // the code arrives by message.
                        imgCode.setVisibility(View.GONE);
                    }
                    // A system error only shows its message and leaves the current mode and
                    // visible inputs unchanged.
                    if (bean.getResultCodeList().get(0).getCode().equals("ZHIXUN_SYSTEM_ERROR")) {
                        showToast(bean.getResultCodeList().get(0).getMessage());
                    }


                }
            }
        }
    }
}
