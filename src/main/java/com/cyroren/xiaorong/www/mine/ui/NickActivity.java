/*
 * Edits the stored nickname. The field is prefilled from spTools "userName", and the toolbar's
 * right text acts as a save button. A name of acceptable length is sent to update under tag 1. On
 * reply, the name returned by the server is written back to spTools and the screen closes.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.ready.bean.LoginBean;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 修改昵称
 */

public class NickActivity extends BaseActivity {
    @BindView(R.id.nick)EditText nick;


    @Override
    public int getLayoutId() {
        return R.layout.activity_nick;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("昵称");
        // The right toolbar text is shown and turned into the orange save action handled by right.
        hideRight(false);
        rightTv1.setText("保存");
        rightTv1.setTextColor(getResources().getColor(R.color.orange));
        nick.setText(spTools.getString("userName"));
    }
    @OnClick(R.id.toolbar_right1)
    public void right(){
        // Accepted lengths run from 2 to 15 inclusive, measured on what getEditText returns: one
        // character is rejected, 15 pass, 16 are rejected.
        if(getEditText(nick).length()<2||getEditText(nick).length()>15){
            showToast("不符合规范");
            return;
        }else {
            HashMap<String,String> map=new HashMap<>();
            map.put("userName", getEditText(nick));

            Call<OutCalss<LoginBean.MemberBean>> call= ZiXuanApp.getService(this).update(map);
            mPresenter.addQueue(call,1);
            startLoading();
        }
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // There is only one request, so the tag is not checked.
        if(baseBean!=null){
            OutCalss<LoginBean.MemberBean>  bean= (OutCalss<LoginBean.MemberBean>) baseBean;
            // The server's returned name is stored instead of the typed text, so the saved value
            // matches what the server kept.
            String username=bean.getResult().getUserName();
            spTools.putString("userName",username);
            showToast("修改成功");
            finish();
        }
    }
}
