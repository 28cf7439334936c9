/*
 * Captures both sides of an ID card with a scanner activity, saves each side as a file and uploads
 * the two together. front and back record which side was tapped, then either open
 * IDCardScanActivity for a result or ask for storage and camera permissions. The permission
 * callbacks resume the scan or show a denial dialog. onActivityResult decodes the returned image
 * bytes, keeps the file and a preview, and colours the submit button by whether both files exist.
 * submit sends both files as one multipart form; the reply sets isIdcardUpload in spTools, opens
 * IdentityAuthResultActivity with the result and closes this screen.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.bean.OcridcardBean;
import com.cyroren.xiaorong.www.utils.FileManagerTools;
import com.cyroren.xiaorong.www.utils.NetWorkAuthorTools;
import com.cyroren.xiaorong.www.widget.PermissionDialog;
import com.megvii.idcardlib.IDCardScanActivity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * 身份证识别
 */

public class IdentityAuthActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.submit)
    TextView submit;


    /**
     * Both stay null until the matching scan returns, and submit refuses to send until both are
     * set.
     */
    private File frontFile;
    private File backFile;
    /**
     * Request codes for the scan results; onActivityResult uses them to tell which side came back.
     */
    public static final int FRONT = 1;
    public static final int BACK = 2;
    @BindView(R.id.front)
    ImageView mFrontImg;
    @BindView(R.id.back)
    ImageView mBackImg;

    /**
     * Read by onPermissionsGranted to pick which scan to resume after the permission prompt.
     */
    private int side; //0 正面 ,1背面
    public static final int PERMISSION_FRONT = 1;
    public static final int PERMISSION_BACK = 2;

    PermissionDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        dialog = new PermissionDialog();
        setTitle("身份证识别");
        hideRight(true);
        NetWorkAuthorTools.idNetwork(this);
    }

    @OnClick(R.id.camera_front)
    public void front() {
        side = 0;
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            // The scanner receives side 0 here and side 1 in back(), and its result comes back
            // under request code FRONT.
            startPageResult(IDCardScanActivity.class, FRONT, "side", side);
        } else {
            //没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "如果您不授权 存储或相机权限，可能会影响您的使用", PERMISSION_BACK, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @OnClick(R.id.camera_back)
    public void back() {
        side = 1;
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            startPageResult(IDCardScanActivity.class, BACK, "side", side);
        } else {
            //没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "如果您不授权 存储或相机权限，可能会影响您的使用", PERMISSION_BACK, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        if (frontFile == null || backFile == null) {
            showToast("请补全证件照！");
            return;
        }
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("front", frontFile.getName(), RequestBody.create(MediaType.parse("image/*"), frontFile))
                .addFormDataPart("back", backFile.getName(), RequestBody.create(MediaType.parse("image/*"), backFile))
                .build();
        Call<OutCalss<OcridcardBean>> call = ZiXuanApp.getService(this).ocridcard("faceDetect/ocridcard", requestBody);
        // Tag 1 is the only tag this screen queues, so onDataCallBack treats any non-null reply as
        // this upload's.
        mPresenter.addQueue(call, 1);
        startLoading();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Resumes the scan for the side last tapped, whatever requestCode came back, once both
     * permissions are held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A partial grant, such as camera without storage, stops here and no scan starts.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            return;
        }
        if (side == 0) {
            startPageResult(IDCardScanActivity.class, FRONT, "side", side);
        } else {
            startPageResult(IDCardScanActivity.class, BACK, "side", side);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first denied permission chooses the dialog: camera maps to PERMISSION_FRONT and
        // storage to PERMISSION_BACK. Any other permission shows nothing.
        switch (perms.get(0)) {
            case Manifest.permission.CAMERA:
                dialog.deniedDialog(this, "相机", perms, PERMISSION_FRONT, Manifest.permission.CAMERA);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                dialog.deniedDialog(this, "存储", perms, PERMISSION_BACK, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (FRONT == requestCode && RESULT_OK == resultCode) {
            // The scanner returns the image as encoded bytes under "idcardImg". They are decoded
            // once, and the same bitmap serves both the saved file and the preview.
            byte[] b = data.getByteArrayExtra("idcardImg");
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            frontFile = FileManagerTools.saveBitmapFile(bitmap);
            mFrontImg.setImageBitmap(bitmap);
        } else if (BACK == requestCode && RESULT_OK == resultCode) {
            byte[] b = data.getByteArrayExtra("idcardImg");
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            backFile = FileManagerTools.saveBitmapFile(bitmap);
            mBackImg.setImageBitmap(bitmap);
        }
        // Runs after every activity result, including cancelled ones, so the button colour tracks
        // whether both files are present.
        if (frontFile != null && backFile != null) {
            submit.setBackgroundColor(getResources().getColor(R.color.yellow_dark));
        } else {
            submit.setBackgroundColor(getResources().getColor(R.color.gray_id));
        }
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if(baseBean==null){
            return;
        }
        OutCalss<OcridcardBean> bean = (OutCalss<OcridcardBean>) baseBean;
        OcridcardBean model = bean.getResult();
        // The upload flag is stored before leaving, so other screens can see the card was sent.
        spTools.putInt("isIdcardUpload",1);
        // The recognition result travels under "IDCard"; finishing removes this screen, so going
        // back from the result skips it.
        startPage(IdentityAuthResultActivity.class,"IDCard",model);
        finish();
    }
}
