/*
 * Collects an account and password, enables the check button once both trimmed values are
 * non-empty, and posts them with the typed image code to schoolinfoLogin under tag 1. Tapping
 * refresh requests a verification image under tag 2. Both replies arrive in onDataCallBack, which
 * onDataExcept also forwards to, so success and failure codes for both tags are handled in one
 * place. The user and pass fields are written by the text watchers and read by isclickAble and
 * login.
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

import java.util.HashMap;

import retrofit2.Call;

/**
 * 学信网认证
 */

public class LetterNetworkActivity extends BaseActivity {
    @BindView(R.id.refresh) TextView refresh;
    @BindView(R.id.ed_user) EditText mUser;
    @BindView(R.id.ed_pass) EditText mPass;
    @BindView(R.id.ed_code) EditText mCode;
    @BindView(R.id.imgCode) ImageView imgCode;
    @BindView(R.id.ed_code_rel) RelativeLayout mCodeRel;
    @BindView(R.id.check) Button checkButton;

    /**
     * user and pass mirror the trimmed text of the two inputs; starting as empty strings means the
     * button counts as unfilled until both fields are typed into.
     */
    private String user = "";
    private String pass = "";
    private String code = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_letter_network;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("学信网认证");
        // Each edit stores the trimmed text and rechecks the button, so a field holding only
        // spaces counts as empty.
        mUser.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                user = s.toString().trim();
                isclickAble();
            }
        });

        mPass.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                pass = s.toString().trim();;
                isclickAble();
            }
        });
    }
    /**
     * The button is yellow and clickable only when both stored values are non-empty; otherwise it
     * is gray and not clickable.
     */
    protected void isclickAble() {
        if (!"".equals(user) && !"".equals(pass) && !TextUtils.isEmpty(pass) && !TextUtils.isEmpty(user)) {
            checkButton.setBackgroundColor(Color.parseColor("#FBDE32"));
            checkButton.setClickable(true);
        } else {
            checkButton.setBackgroundResource(R.color.gray_bg);
            checkButton.setClickable(false);
        }
    }

    @OnClick(R.id.check)
    public void login() {
      // This repeats the button's test because attaching a click listener makes a view clickable,
      // so the button can be tapped before either watcher has run.
      if(!"".equals(user)&&!"".equals(pass)){
          HashMap<String, String> map = new HashMap<>();
          map.put("account", user);
          map.put("password", pass);
          // The image code is read straight from its field and sent even while that row is hidden
          // or empty.
          map.put("verifyCode", getEditText(mCode));
          Call<OutCalss<NullObjectBean>> call= ZiXuanApp.getService(this).schoolinfoLogin(map);
          // Tag 1 routes the reply to the login branch of onDataCallBack.
          mPresenter.addQueue(call,1);
          startLoading();
      }else{
          showToast("验证信息不完整！");
      }

    }

    @OnClick(R.id.refresh)
    public void getCode() {
        // Tag 2 routes the reply to the image branch of onDataCallBack.
        Call<OutCalss<SchoolCodeBean>> call= ZiXuanApp.getService(this).schoolinfoGetVerifyCode("");
        mPresenter.addQueue(call,2);
        startLoading();
    }


    /** This screen reads the failure codes itself. */
    @Override
    public void onDataExcept(BaseBean baseBean, int tag) {
        // Sending failed replies through onDataCallBack lets the login branch read resultCodeList
        // when isSuccess is false.
        onDataCallBack(baseBean, tag);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean!=null){
            // Generic casts are unchecked at runtime, so the login reply also passes through this
            // cast; its branch uses only isSuccess and getResultCodeList.
            OutCalss<SchoolCodeBean> bean= (OutCalss<SchoolCodeBean>) baseBean;
            if (2==tag){
                // Bcode is split on commas and the second part is used, so a value shaped like
                // "header,payload" yields "payload".
                String codeImg=bean.getResult().getBcode().split(",")[1];//取逗号后的Base64部分
                //通过android的:Base64解码器,还原图片资源
                byte[] codeByte =Base64.decode(codeImg,Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not an image, and setting null
                // clears the view.
                Bitmap bitmap=BitmapFactory.decodeByteArray(codeByte,0,codeByte.length);
                imgCode.setImageBitmap(bitmap);
                refresh.setText("重新获取");
            }else if (1==tag){
                if(bean.isSuccess()){
                    showToast("验证成功");
                }else {
                    // Only the first result code is checked. The image-code case reveals the code
                    // row, so the next login sends a real verifyCode. Codes other than these two
                    // show no toast.
                    if(bean.getResultCodeList().get(0).getCode().equals("SCHOOLINFO_LOGIN_NEED_IMAGE_VERIFYCODE")){
                        showToast(bean.getResultCodeList().get(0).getMessage());
                        mCodeRel.setVisibility(View.VISIBLE);
                    }
                    if(bean.getResultCodeList().get(0).getCode().equals("ZHIXUN_SYSTEM_ERROR")){
                        showToast(bean.getResultCodeList().get(0).getMessage());
                    }
                }
            }
        }
    }
}
