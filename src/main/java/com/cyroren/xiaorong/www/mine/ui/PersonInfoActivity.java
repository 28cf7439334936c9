/*
 * Profile screen for editing the avatar, nickname and gender. Avatar changes go from the photo
 * popup through a permission check to the camera or the gallery picker. The returned bitmap is
 * Base64-encoded and uploaded under tag 1, and the response stores the new avatar address in
 * spTools and reloads the image. A gender chosen on a wheel dialog is sent under tag 2, and the
 * response stores the server's value. onResume rereads the name and gender from spTools, so edits
 * made on NickActivity show up when the user returns.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.ui.GalleryActivity;
import com.cyroren.xiaorong.www.mine.bean.HeadBean;
import com.cyroren.xiaorong.www.ready.bean.LoginBean;
import com.cyroren.xiaorong.www.utils.FileManagerTools;
import com.cyroren.xiaorong.www.utils.GlideManager;
import com.cyroren.xiaorong.www.widget.AbstractWheel;
import com.cyroren.xiaorong.www.widget.PermissionDialog;
import com.cyroren.xiaorong.www.widget.PhotoPopWindow;
import com.cyroren.xiaorong.www.widget.WheelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class PersonInfoActivity extends BaseActivity implements PhotoPopWindow.PopWindowListener, EasyPermissions.PermissionCallbacks{

    @BindView(R.id.user_icon)
    ImageView user_icon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.gender)
    TextView gender;
    /**
     * Index 0 is sent to the server as sex 1 and index 1 as sex 2. When reading, sex 1 shows the
     * first label and any other value shows the second.
     */
    private String[] genders = {"男", "女"};
    PhotoPopWindow popWindow;
    PermissionDialog dialog;
    /**
     * Each of these codes serves both as the permission request code and as the activity request
     * code for the same action, so both callback paths switch on them.
     */
    private static final int TAKE_CAMERA_REQUEST_CODE = 0x01;
    private static final int TAKE_GALLERY_REQUEST_CODE = 0x02;
    /**
     * Holds the paths returned by the gallery picker. Only the first is used.
     */
    ArrayList<String> datas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("个人信息");
        dialog = new PermissionDialog();
        // Shows the avatar address saved by the last successful upload, read from spTools.
        GlideManager.ImageLoader(this,spTools.getString("avatars"), user_icon);
        popWindow = new PhotoPopWindow(this);
        popWindow.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        username.setText(spTools.getString("userName"));
        // Example: a stored sex of 1 shows the first label, while 2, or 0 when nothing is stored,
        // shows the second.
        int index = spTools.getInt("sex");
        gender.setText(index == 1 ? genders[0]:genders[1]);
    }

    @OnClick({R.id.icon_layout, R.id.username_layout, R.id.sex_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_layout: //修改头像
                popWindow.show();
                break;
            case R.id.username_layout: //修改用户昵称
                startPage(NickActivity.class);
                break;
            case R.id.sex_layout: //修改性别
                changeGender();
                break;
        }
    }



    private void changeGender(){
        WheelDialog wheelDialog = new WheelDialog(this).builder();
        wheelDialog.setCancelable(true);
        // The scroll listener is left empty, so only the confirm callback acts on the choice.
        wheelDialog.addSheetItem(genders, new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {

            }
        });
        wheelDialog.setOnConfirm(new WheelDialog.OnConfirm() {
            @Override
            public void confirm(int... index) {
                // The label changes at once, and onDataCallBack overwrites it with the server's
                // value when the update returns.
                gender.setText(genders[index[0]]);
                wheelDialog.closeDialog();
                HashMap<String, String> map = new HashMap<>();
                // Example: picking index 1 sends sex "2".
                map.put("sex", String.valueOf(index[0] + 1));
                Call<OutCalss<LoginBean.MemberBean>> call = ZiXuanApp.getService(PersonInfoActivity.this).update(map);
                mPresenter.addQueue(call, 2);
                // The loading indicator is started after the request is queued and stays until the
                // response is handled.
                startLoading();
            }
        });
        wheelDialog.show();
    }

    @Override
    public void camera() {
        // With the camera permission granted the camera opens at once. Otherwise the request
        // result comes back through onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startCamera();
        } else {
            EasyPermissions.requestPermissions(this, "如果您不授权 拍照权限，可能会影响您的使用", TAKE_CAMERA_REQUEST_CODE, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void gallery() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startGallery();
        } else {
            EasyPermissions.requestPermissions(this, "如果您不授权 存储权限，可能会影响您的使用", TAKE_GALLERY_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers the onPermissionsGranted and
        // onPermissionsDenied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case TAKE_CAMERA_REQUEST_CODE: //拍照
                // Continues the action the user chose before the permission prompt appeared.
                startCamera();
                break;
            case TAKE_GALLERY_REQUEST_CODE: //从相册
                startGallery();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case TAKE_CAMERA_REQUEST_CODE: //拍照
                // A refused permission opens an explanation dialog built from the denied
                // permissions and the same request code.
                dialog.deniedDialog(this, "相机", perms, TAKE_CAMERA_REQUEST_CODE, Manifest.permission.CAMERA);
                break;
            case TAKE_GALLERY_REQUEST_CODE: //从相册
                dialog.deniedDialog(this, "存储", perms, TAKE_GALLERY_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a cancel is handled.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case TAKE_CAMERA_REQUEST_CODE:
                    if (data != null) {
                        // ACTION_IMAGE_CAPTURE started without an output URI returns a small
                        // preview bitmap in the "data" extra, so the uploaded avatar is that
                        // preview.
                        Bitmap bmp = (Bitmap) data.getExtras().get("data");
                        upload(bmp);
                    }
                    break;
                case TAKE_GALLERY_REQUEST_CODE:
                    if (data != null) {
                        // The picker was started with "n" set to 1, so the first path in "photos"
                        // is the chosen image.
                        datas = data.getStringArrayListExtra("photos");
                        Bitmap bitmap = BitmapFactory.decodeFile(datas.get(0));
                        upload(bitmap);
                    }
                    break;
            }
        }
    }


    private void upload(Bitmap bitmap){
        // DEFAULT Base64 flags insert line breaks into the encoded string, and the result is sent
        // as it is.
        String imgStr = Base64.encodeToString(FileManagerTools.Bitmap2Bytes(bitmap), Base64.DEFAULT);
        Call<OutCalss<HeadBean>> call = ZiXuanApp.getService(this).uploadAvatar(imgStr);
        mPresenter.addQueue(call,1);
        startLoading();
    }

    @Override
    public void onDataCallBack(BaseBean baseBean,int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if(1 == tag){ //修改个人头像
                OutCalss<HeadBean> bean = (OutCalss<HeadBean>) baseBean;
                // The returned address is saved first, so initView shows it on the next visit.
                String header = bean.getResult().getAvatar();
                spTools.putString("avatars",header);
                GlideManager.ImageLoader(this,header, user_icon);
            }else if(2 == tag){
                OutCalss<LoginBean.MemberBean> bean = (OutCalss<LoginBean.MemberBean>) baseBean;
                //修改了用户的性别
                int index = bean.getResult().getSex();
                spTools.putInt("sex",index);
                gender.setText(index == 1 ? genders[0]:genders[1]);
            }
        }
    }

    private void startCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startPageResult(intent, TAKE_CAMERA_REQUEST_CODE);
        // The popup is closed only after the camera or gallery has been launched.
        popWindow.dismiss();
    }

    private void startGallery(){
        startPageResult(GalleryActivity.class, TAKE_GALLERY_REQUEST_CODE, "n", 1);
        popWindow.dismiss();
    }
}
