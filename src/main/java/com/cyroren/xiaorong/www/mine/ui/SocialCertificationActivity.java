/*
 * Collects a social-insurance account name and password, enables the submit button only while both
 * trimmed fields hold text, and sends the pair to the server as a login request. Each field's text
 * watcher stores its trimmed text and then re-evaluates the button state through isclickAble().
 * click() checks the same two values again before queueing the call on the presenter.
 * onDataCallBack then shows the message from the first result code in the response.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.bean.NullObjectBean;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;

import java.util.HashMap;

import retrofit2.Call;

public class SocialCertificationActivity extends BaseActivity {
    @BindView(R.id.social_user)
    EditText socialUser;
    @BindView(R.id.social_pass)
    EditText socialPass;
    @BindView(R.id.social_cheak)
    Button socialCheak;
    /**
     * Trimmed contents of the two inputs. Each stays null until its watcher first fires, and
     * TextUtils.isEmpty treats null the same as an empty string.
     */
    private String user, pass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_certification;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("社保认证");
        // Both watchers write their field first and only then re-check, so isclickAble always sees
        // the latest pair.
        socialUser.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                user = s.toString().trim();
                isclickAble();
            }
        });
        socialPass.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                pass = s.toString().trim();
                isclickAble();
            }
        });
    }

    /*判断是否可以点击*/
    protected void isclickAble() {
        // The button turns on only when both values are non-null and non-empty after trimming. For
        // example, a password typed as "   " trims to "" and leaves the button gray and
        // unclickable.
        if (!"".equals(user) && !"".equals(pass) && (!TextUtils.isEmpty(pass) && (!TextUtils.isEmpty(user)))) {
            socialCheak.setBackgroundColor(Color.parseColor("#FBDE32"));
            socialCheak.setClickable(true);

        } else {
            socialCheak.setBackgroundResource(R.color.gray_bg);
            socialCheak.setClickable(false);
        }
    }

    @OnClick(R.id.social_cheak)
    public void click() {
        // The same completeness check runs again here, so an incomplete pair never builds a
        // request; it only shows a toast instead.
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pass)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userName", user);
            map.put("passWord", pass);
            Call<OutCalss<NullObjectBean>> call = ZiXuanApp.getService(this).socialSecurityLogin(map);
            // Tag 1 travels with the call to onDataCallBack. The loading indicator starts only
            // after the request is queued.
            mPresenter.addQueue(call, 1);
            startLoading();
        } else {
            showToast("验证信息不完整！");
        }
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // The tag is not checked, because this screen queues only the login call. Only the first
        // entry of the result code list is read, and its message is shown as a toast.
        if (baseBean != null && baseBean.getResultCodeList() != null) {
            BaseBean.ResultCodeListBean bean = baseBean.getResultCodeList().get(0);
            showToast(bean.getMessage());
        }
    }
}
