/*
 * Collects a real name and an identity number, and tints the submit button as both fields fill. On
 * submit it sends both, together with the mobile number stored in shared preferences, through the
 * app service. The request is queued on mPresenter. Its reply arrives in onDataCallBack, which
 * records the authentication flag in the same preferences and opens the bank card screen.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.ready.bean.LoginBean;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;
import com.cyroren.xiaorong.www.utils.SpTools;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RealNameAuthActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idnum)
    EditText id;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Shared by submit, which reads "mobile" from it, and onDataCallBack, which writes
     * "isRealnameAuth" to it.
     */
    SpTools spTools = SpTools.getInstance(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("实名认证");
        hideRight(false);
        // The right title view is relabelled and recoloured here; its click handling is not in
        // this class.
        rightTv.setText("跳过");
        rightTv.setTextColor(getResources().getColor(R.color.orange));

        name.addTextChangedListener(nameWatcher);
        id.addTextChangedListener(idWatcher);
    }

    /**
     * Each watcher passes the other input to changeBg, so the colour reflects the field just
     * edited together with its partner.
     */
    MyTextWatcher nameWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            changeBg(editable, id);
        }
    };

    MyTextWatcher idWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            changeBg(editable, name);
        }
    };

    /**
     * Only the colour changes; the button is never disabled, which is why submit repeats the
     * emptiness check. The parameter shadows the name field and always refers to the other input.
     * Example: typing "a" into name while id is empty gives gray.
     */
    private void changeBg(Editable editable, EditText name) {
        if (editable.length() > 0 && !"".equals(getEditText(name))) {
            submit.setBackgroundColor(getResources().getColor(R.color.yello_light));
        } else {
            submit.setBackgroundColor(getResources().getColor(R.color.gray_next));
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        if (!"".equals(getEditText(name)) && !"".equals(getEditText(id))) {
            Map<String, Object> map = new HashMap<>();
            // The mobile number is taken from preferences as a long, not entered on this screen.
            map.put("mobile", spTools.getLong("mobile"));
            map.put("trueName", getEditText(name));
            map.put("identityNumber", getEditText(id));
            Call<OutCalss<LoginBean.MemberBean>> call = ZiXuanApp.getService(this).authIdentity(map);
            // The reply comes back to onDataCallBack with tag 1; the loading indicator starts only
            // after the call is queued.
            mPresenter.addQueue(call, 1);
            startLoading();
        } else {
            showToast("内容不完整！");
        }
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // Any non-null response counts as success. The auth flag is stored before moving on to
        // the card, which then continues into publishing ("tag" home).
        if (baseBean != null) {
            spTools.putInt("isRealnameAuth", 1);
            startPage(BindBankCardActivity.class, "tag", "home");
        }

    }

}
