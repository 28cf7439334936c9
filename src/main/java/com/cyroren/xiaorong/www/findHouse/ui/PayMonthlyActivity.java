/*
 * Finds a house by an ID that is typed, scanned or passed in, looks it up, and shows its picture,
 * name, region and monthly rent. Each ID source ends in requestData, which queues a lookup tagged
 * TAG, and onDataCallBack fills the card and stores model. Submit passes model on to
 * RentalInfoActivity. The watcher clears model on every edit, so submit waits for the new ID's
 * lookup to return.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.bean.ByIdHourseInfoBean;
import com.cyroren.xiaorong.www.home.ui.CaptureActivity;
import com.cyroren.xiaorong.www.utils.GlideManager;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 *  我要月付
 */
public class PayMonthlyActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.id)
    EditText mId;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.housetype)
    TextView housetype;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tips)
    TextView tips;

    private static final int TAG=1;

    String publishId;

    /**
     * House from the latest successful lookup; it is null until a lookup succeeds and is cleared
     * again by each edit of the ID field.
     */
    private ByIdHourseInfoBean.HourseInfoBean model;

    MyTextWatcher textWatcher=new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            publishId=editable.toString();
            // the house shown was looked up for the old ID
            model=null;
            if(!"".equals(publishId)&&publishId!=null){
                // Typing passes false, so no loading indicator appears for each keystroke; an
                // emptied field triggers no lookup at all.
                requestData(publishId,false);
            }
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_monthly;
    }
    @Override
    protected void initView() {
        super.initView();
        setTitle("租房申请");
        hideRight(false);

        tips.setText(" 拨打"+Global.TELEPHONE+"电话，\n\n开始租房客服将详细帮您解答房屋出租方面的问题");

        rightTv1.setBackgroundResource(R.mipmap.zxing_black);
        // A missing or empty "id" extra becomes "0". For example, no extra gives a blank field and
        // no lookup in initData, while "15" fills the field with 15 and initData looks it up.
        if("".equals(getIntent().getStringExtra("id"))||getIntent().getStringExtra("id")==null){
            publishId="0";
        }else{
            publishId=getIntent().getStringExtra("id");
        }
        if(publishId.equals("0")){
            mId.setText("");
        }else{
            mId.setText(""+publishId);
        }
       // The watcher is added only after the field is filled, so the initial setText triggers no
       // lookup; initData makes the single one, with loading shown.
       mId.addTextChangedListener(textWatcher);
    }
    @Override
    protected void initData() {
        super.initData();
        if(!"0".equals(publishId))
            requestData(publishId,true);
    }
    @OnClick(R.id.submit)
    public void submit(){
        if(model!=null)
            startPage(RentalInfoActivity.class,"bean", model);
    }
    @OnClick(R.id.toolbar_right1)
    public void zxing(){
        // Opens the scanner at once if the camera is allowed; otherwise EasyPermissions asks with
        // request code 1 and later calls onPermissionsGranted or onPermissionsDenied.
        if(EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)){
                startPageResult(CaptureActivity.class,0,"frompage",1);
        }else{
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.app_name)+" 正在尝试 拍照", 1,Manifest.permission.CAMERA);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
            startPageResult(CaptureActivity.class,0,"frompage",1);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showToast("请到设置中心授权");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request returning RESULT_OK is read as a scan
        // carrying an "id" extra.
        switch (resultCode){
            case RESULT_OK:
                String id=data.getStringExtra("id");
                // Setting the text fires the watcher, which clears model and, for a non-empty ID,
                // queues its own quiet lookup; the call below then queues one with loading. An
                // empty scan leaves the field blank and looks up "0".
                mId.setText(""+id);
                id="".equals(id)?"0":id;
                requestData(id,true);
                break;
        }
    }
    private void requestData(String publishId,boolean tag){
        Call<OutCalss<ByIdHourseInfoBean>> call= ZiXuanApp.getService(this).byIdHourseInfo(publishId);
        mPresenter.addQueue(call,TAG);
        // The boolean only chooses whether startLoading runs; the queue tag is always TAG.
        if(tag)
            startLoading();
    }
    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // A null result hides the card with INVISIBLE, which keeps its space, and leaves model as
        // it was.
        if(TAG==tag&&baseBean.getResult()!=null){
            layout.setVisibility(View.VISIBLE);
            OutCalss<ByIdHourseInfoBean> bean= (OutCalss<ByIdHourseInfoBean>) baseBean;
            layout.setVisibility(View.VISIBLE);
            model=    bean.getResult().getHourseInfo();
            GlideManager.ImageLoader(this,model.getImageUrl(),img);
            housetype.setText(model.getHourseName());
            area.setText(model.getRegionName());
            price.setText(""+model.getMonthRent());
        }else{
            layout.setVisibility(View.INVISIBLE);
        }
    }
}
