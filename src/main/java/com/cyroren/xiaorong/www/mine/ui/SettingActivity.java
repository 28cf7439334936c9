/*
 * Settings screen that shows the stored mobile number and the service phone, and links to change
 * phone, feedback, about us, calling support and logging out. Logout sends the exit request tagged
 * 1. Both success and failure responses reach onDataCallBack: on success it wipes stored
 * preferences, sets Global.GO_MAIN to 1 and closes; on failure it toasts the first result-code
 * message. Calling support checks CALL_PHONE, asks for it with request code 1 if it is missing,
 * and shows a dial dialog once it is granted.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.bean.NullObjectBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.SpTools;
import com.cyroren.xiaorong.www.widget.SelfDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.call)
    TextView serviceCall;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("设置");
        hideRight(false);
        // The stored mobile is read as a long and turned into a string, then formatMobile splits
        // it using a single space.
        String format = CheckTool.formatMobile(SpTools.getInstance(this).getLong("mobile")+"", " ");
        mobile.setText(format);
        serviceCall.setText(Global.TELEPHONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a number changed on another screen appears when the user
        // comes back.
        mobile.setText(CheckTool.formatMobile(spTools.getLong("mobile")+"", " "));
    }

    /**
     * 修改手机
     */
    @OnClick(R.id.alter_phone)
    public void alterPhone(){
        startPage(AlterPhoneActivity.class);
    }

    /**
     * 客服
     */
    @OnClick(R.id.servicePhone)
    public void servicePhone(){
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            phoneDialog();
        }else {
            // Request code 1; the rationale text starts with the app name.
            EasyPermissions.requestPermissions(this ,getResources().getString(R.string.app_name)+" 正在尝试 打电话", 1, Manifest.permission.CALL_PHONE);
        }
    }
    /**
     * 退出登录
     */
    @OnClick(R.id.exit)
    public void exit(){
        Call<OutCalss<NullObjectBean>> call = ZiXuanApp.getService(this).exit("1");
        mPresenter.addQueue(call,1);
        startLoading();
    }

    /** This screen reads the failure codes itself. */
    @Override
    public void onDataExcept(BaseBean baseBean, int tag) {
        // Sending failures to onDataCallBack is what lets its else branch show the server's
        // message.
        onDataCallBack(baseBean, tag);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            OutCalss<NullObjectBean> bean = (OutCalss<NullObjectBean>) baseBean;
            // On failure, the toast shows the message of the first entry in getResultCodeList.
            if (bean.isSuccess()){
                showToast("退出成功！");
                // Clears every stored preference, including the mobile number shown on this
                // screen.
                SpTools.getInstance(this).clearData();
                Global.GO_MAIN=1;
                finish();
            }else {
                showToast(bean.getResultCodeList().get(0).getMessage());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //返回的结果被Activity或Fragment接收
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The only permission request made here is code 1 for CALL_PHONE, so the request code is
        // not checked.
        phoneDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showToast("请到设置中心授权");
    }
    /**
     * 意见反馈
     */
    @OnClick(R.id.feedback)
    public void feedback(){
        startPage(FeedBackActivity.class);
    }
    @OnClick(R.id.about_us)
    public void aboutus(){
        startPage(AboutUsActivity.class);
    }

    private void phoneDialog() {
        final SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage(Global.TELEPHONE);
        selfDialog.setYesOnclickListener("拨号", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // ACTION_CALL dials without further confirmation and needs CALL_PHONE, which
                // servicePhone or the grant callback has already ensured.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ Global.TELEPHONE));
                startActivity(intent);
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }
}
