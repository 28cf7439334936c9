/*
 * Shows the identity-card fields carried in by the "IDCard" Parcelable extra as read-only text.
 * Tapping next sends the user on to LivenessActivity and closes this screen.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.home.bean.OcridcardBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.NetWorkAuthorTools;

public class IdentityAuthResultActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.idNum)
    TextView idNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_auth_result;
    }

    @Override
    protected void initView() {
        super.initView();
        NetWorkAuthorTools.livessNetwork(this);
        setTitle("身份证识别");
        hideRight(true);
        Intent intent = getIntent();
        // The extra must be present, because fillData uses oc without a null check; a missing or
        // differently keyed extra makes the screen fail as soon as it opens.
        OcridcardBean oc = intent.getParcelableExtra("IDCard");
        fillData(oc);
    }

    @OnClick(R.id.next)
    public void mext() {
        NetWorkAuthorTools.livessNetwork(this);
        startPage(LivenessActivity.class);
        // finish() removes this screen from the back stack, so pressing back from the liveness
        // step does not return to the card fields.
        finish();
    }

    private void fillData(OcridcardBean oc) {
        // Each value passes through CheckTool.checkEmpty before it is shown.
        name.setText(CheckTool.checkEmpty(oc.getName()));
        gender.setText(CheckTool.checkEmpty(oc.getSex()));
        birthday.setText(CheckTool.checkEmpty(oc.getBirthday()));
        adress.setText(CheckTool.checkEmpty(oc.getAddress()));
        idNum.setText(CheckTool.checkEmpty(oc.getIdCardNumber()));
    }



}
