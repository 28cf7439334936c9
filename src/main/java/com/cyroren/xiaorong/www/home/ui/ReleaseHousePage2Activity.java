/*
 * This is the second step of publishing a rental listing. It takes the listing details from the
 * starting Intent, lets the user pick amenities and a description on ReleaseHousePage3Activity,
 * and adds photos from the camera or GalleryActivity. It then sends everything in one multipart
 * form request. Camera and gallery access go through EasyPermissions, and the request code decides
 * whether startCamera or startGallery runs once permission is granted. Results come back through
 * onActivityResult, which grows photos and the amenity string matings; next() checks both before
 * sending, and onDataCallBack picks the page to open after the reply.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.ui.PublishCompleteActivity;
import com.cyroren.xiaorong.www.home.adpter.GalleryShowAdapter;
import com.cyroren.xiaorong.www.home.bean.ReleaseHouseBean;
import com.cyroren.xiaorong.www.widget.PermissionDialog;
import com.cyroren.xiaorong.www.widget.PhotoPopWindow;
import com.cyroren.xiaorong.www.widget.SelfDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class ReleaseHousePage2Activity extends BaseActivity
    implements PhotoPopWindow.PopWindowListener, OnMyClickListener,
    EasyPermissions.PermissionCallbacks {
  @BindView(R.id.camrea_icon) ImageView camreaIcon;
  @BindView(R.id.camrea_tv) TextView camreaTv;
  @BindView(R.id.describe) TextView describe;
  @BindView(R.id.recycler) RecyclerView mRecycler;
  /**
   * Result code for ReleaseHousePage3Activity; it differs from the camera (1) and gallery (2)
   * codes so onActivityResult can tell the three sources apart.
   */
  private final static int DESC_CODE = 3;
  PermissionDialog dialog;
  PhotoPopWindow popWindow;
  /**
   * Used both as the EasyPermissions request code and as the activity result code for the same
   * action, so both callbacks switch on the same values.
   */
  private final static int TAKE_CAMERA_REQUEST_CODE = 1;
  private final static int TAKE_GALLERY_REQUEST_CODE = 2;
  /**
   * Set by startCamera before the capture intent starts; onActivityResult reads its path when a
   * camera result arrives.
   */
  File cameraFile;
  /**
   * Amenity labels that turn the numbers returned by the description page into display text.
   */
  private String[] mTexts =
      { "宽带", "厨房", "电视", "沙发", "洗衣机", "床铺", "冰箱", "空调", "衣柜", "智能锁", "热水器", "电梯", "阳台", "暖气", "卫生间" };
  String desc;
  /**
   * Local file paths of the chosen photos, in the order added; the grid adapter shows this same
   * list.
   */
  private ArrayList<String> photos = new ArrayList<>();
  /**
   * Free photo slots out of six, sent to GalleryActivity as extra "n"; with no photos it is 6.
   */
  private int n = 6;
  /**
   * Comma-separated amenity numbers such as "1,3,7"; while it is empty, next() refuses to send.
   */
  String matings = "";
  ArrayList<String> list;
  ArrayList<String> datas = new ArrayList<>();
  /**
   * Listing details copied from the starting Intent in initView and sent unchanged by next().
   */
  private String village;
  private String region;
  private String hourseLayoutRoom;
  private String hourseLayoutHall;
  private String hourseLayoutToilet;
  private String floor;
  private String totalFloor;
  private String area;
  private String monthRent;
  private String street;
  private String decorateType;
  private String hourseType;
  private String rentMode;
  private String parentId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_release_house_page2;
  }

  @Override
  protected void initView() {
    super.initView();
    setTitle("发布房源");
    dialog = new PermissionDialog();
    popWindow = new PhotoPopWindow(this);
    popWindow.setListener(this);
    // Each value is null if the caller did not supply that extra.
    village = getIntent().getStringExtra("village");
    region = getIntent().getStringExtra("region");
    hourseLayoutRoom = getIntent().getStringExtra("hourseLayoutRoom");
    hourseLayoutHall = getIntent().getStringExtra("hourseLayoutHall");
    hourseLayoutToilet = getIntent().getStringExtra("hourseLayoutToilet");
    floor = getIntent().getStringExtra("floor");
    totalFloor = getIntent().getStringExtra("totalFloor");
    area = getIntent().getStringExtra("area");
    monthRent = getIntent().getStringExtra("monthRent");
    street = getIntent().getStringExtra("street");
    decorateType = getIntent().getStringExtra("decorateType");
    hourseType = getIntent().getStringExtra("hourseType");
    rentMode = getIntent().getStringExtra("rentMode");
    parentId = getIntent().getStringExtra("parentId");
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding to EasyPermissions makes it call onPermissionsGranted or onPermissionsDenied with
    // the same request code.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    switch (requestCode) {
      case TAKE_CAMERA_REQUEST_CODE:
        startCamera();
        break;
      case TAKE_GALLERY_REQUEST_CODE:
        startGallery();
        break;
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    switch (requestCode) {
      case TAKE_CAMERA_REQUEST_CODE:
        // A denial shows PermissionDialog with the permission's display name, the request code and
        // the permission that was refused.
        dialog.deniedDialog(this, "相机", perms, TAKE_CAMERA_REQUEST_CODE,
            Manifest.permission.CAMERA);
        break;
      case TAKE_GALLERY_REQUEST_CODE:
        dialog.deniedDialog(this, "存储", perms, TAKE_GALLERY_REQUEST_CODE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
        break;
    }
  }

  @OnClick(R.id.toolbar_left)
  public void close() {
    alterDialog();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key runs the same leave check as the toolbar back button.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      alterDialog();
    }
    return false;
  }

  @OnClick(R.id.release1_desc)
  public void desc() {
    // The result comes back under DESC_CODE with "config" and "desc" extras.
    startPageResult(ReleaseHousePage3Activity.class, DESC_CODE);
  }

  @OnClick(R.id.camrea_icon)
  public void openPopWindow() {
    popWindow.show();
  }

  @OnClick(R.id.next)
  public void next() {
    // Amenities are checked before photos, so with neither chosen the user sees the amenity
    // message.
    if (!matings.equals("") && matings != null) {
      if (photos.size() <= 0) {
        showToast("请选择图片");
      } else {
        // Keys are the form field names sent to the server: monthRent goes out as ownerMonthRent,
        // desc as remarks, and longitude and latitude are sent empty.
        Map<String, String> descMap = new HashMap<>();
        descMap.put("village", village);
        descMap.put("region", region);
        descMap.put("hourseLayoutRoom", hourseLayoutRoom);
        descMap.put("hourseLayoutHall", hourseLayoutHall);
        descMap.put("hourseLayoutToilet", hourseLayoutToilet);
        descMap.put("floor", floor);
        descMap.put("totalFloor", totalFloor);
        descMap.put("area", area);
        descMap.put("ownerMonthRent", monthRent);
        descMap.put("remarks", desc);
        descMap.put("matings", matings);
        descMap.put("longitude", "" );
        descMap.put("latitude", "" );
        descMap.put("street", street);
        descMap.put("decorateType", decorateType);
        descMap.put("hourseType", hourseType);
        descMap.put("rentMode", rentMode);
        descMap.put("parentId", parentId);
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Each photo becomes a file part whose field name and file name are both the file's name,
        // e.g. a path ending in 123.jpg gives a part named 123.jpg.
        for (String path : photos) {
          File file = new File(path);
          RequestBody body =
              RequestBody.create(MediaType.parse("image/*"), file);
          requestBody.addFormDataPart(file.getName(), file.getName(), body);
        }

        for (Map.Entry<String, String> entry : descMap.entrySet()) {
          requestBody.addFormDataPart(entry.getKey(), entry.getValue());
        }

        // The call is queued on the presenter with tag 1, and the reply arrives in onDataCallBack.
        Call<OutCalss<ReleaseHouseBean>> call = ZiXuanApp.getService(this).releaseHourse("hourse/releaseHourse",requestBody.build());
        mPresenter.addQueue(call, 1);
        startLoading();
      }
    } else {
      showToast("请选择房源配置");
    }
  }

  @Override public void camera() {
    // The camera starts at once if permission is held; otherwise onPermissionsGranted starts it
    // after the user agrees.
    if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
      startCamera();
    } else {
      EasyPermissions.requestPermissions(this, "如果您不授权 拍照权限，可能会影响您的使用",
          TAKE_CAMERA_REQUEST_CODE, Manifest.permission.CAMERA);
    }
  }

  @Override public void gallery() {
    if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      startGallery();
    } else {
      EasyPermissions.requestPermissions(this, "如果您不授权 存储权限，可能会影响您的使用",
          TAKE_GALLERY_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result but a cancel is treated as success.
    if (resultCode != RESULT_CANCELED) {
      switch (requestCode) {
        case TAKE_CAMERA_REQUEST_CODE:
          // cameraFile is the file startCamera passed as EXTRA_OUTPUT, so its path is added
          // without reading data.
          String cameraPath = cameraFile.getPath();
          photos.add(cameraPath);
          // n becomes the free slots, e.g. with 2 photos it is 4.
          n = 6 - photos.size();
          initPhotos();
          break;
        case TAKE_GALLERY_REQUEST_CODE:
          if (data != null) {
            // The gallery returns paths in the "photos" extra; they are appended, so repeated
            // picks accumulate.
            datas = data.getStringArrayListExtra("photos");
            if (datas.size() > 0) {
              photos.addAll(datas);
              n = 6 - photos.size();
            }
            // The grid is rebuilt even when the gallery returned no paths.
            initPhotos();
          }
          break;
        case DESC_CODE:
          if (data != null) {
            list = data.getStringArrayListExtra("config");
            desc = data.getStringExtra("desc");
            // Example: config ["1","3"] gives matings "1,3" and shows the labels at array
            // positions 0 and 2.
            StringBuilder sb = new StringBuilder();
            StringBuilder sbName = new StringBuilder();
            // config entries are 1-based indices into mTexts
            for (int i = 0; i < list.size(); i++) {
              sb.append(list.get(i));
              // Each entry must parse to a number from 1 to 15; any other value throws here.
              sbName.append(mTexts[Integer.parseInt(list.get(i)) - 1]);
              // A comma goes between entries but not after the last one.
              if (i != list.size() - 1) {
                sb.append(",");
                sbName.append(",");
              }
            }
            describe.setText(sbName.toString());
            matings = sb.toString();
          }
          break;
      }
    }
  }

  /**
   * Rebuilds the grid from scratch each time: it hides the camera placeholder, shows a 3-column
   * grid and sets a new adapter over photos.
   */
  private void initPhotos() {
    camreaTv.setVisibility(View.GONE);
    camreaIcon.setVisibility(View.GONE);
    mRecycler.setVisibility(View.VISIBLE);
    mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
    GalleryShowAdapter adapter = new GalleryShowAdapter(photos,this);
    adapter.setListener(this);
    mRecycler.setAdapter(adapter);
  }

  /**
   * Adapter click callback. A position equal to photos.size() is the slot after the last photo, so
   * tapping it recalculates n and reopens the picker; e.g. with 4 photos, position 4 sets n to 2.
   */
  @Override public void click(int position) {
    if (position == photos.size()) {
      n = 6 - position;
      popWindow.show();
    }
  }

  @Override public void onDataCallBack(BaseBean baseBean, int tag) {
    super.onDataCallBack(baseBean, tag);
    if (baseBean != null) {
      // The cast relies on tag 1's reply being OutCalss<ReleaseHouseBean>, which is the only
      // request this class queues.
      OutCalss<ReleaseHouseBean> bean = (OutCalss<ReleaseHouseBean>) baseBean;
      String parentId = bean.getResult().getParentId();
      // A non-null parentId opens PublishCompleteActivity. Otherwise the shared page-3 state is
      // cleared, GO_MAIN is set to 1 and MainActivity is opened.
      if (parentId != null) {
        startPage(PublishCompleteActivity.class);
        finish();
      } else {
        showToast("发布成功");
        ReleaseHousePage3Activity.selected = null;
        ReleaseHousePage3Activity.descStatus = null;
        Global.GO_MAIN = 1;
        startPage(MainActivity.class);
        finish();
      }
    }
  }

  /**
   * Leaves at once when ReleaseHousePage3Activity holds neither a selection nor a description.
   * Otherwise it asks for confirmation, and confirming clears both static fields so the next
   * listing starts empty.
   */
  private void alterDialog() {
    if (ReleaseHousePage3Activity.selected == null
        && ReleaseHousePage3Activity.descStatus == null) {
      finish();
    } else {
      final SelfDialog selfDialog = new SelfDialog(this);
      selfDialog.setMessage("信息尚未提交，确认离开吗?");
      selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
        @Override
        public void onYesClick() {
          selfDialog.dismiss();
          ReleaseHousePage3Activity.selected = null;
          ReleaseHousePage3Activity.descStatus = null;
          finish();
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

  private void startCamera() {
    // A timestamped name under temp on external storage gives each capture its own file; the
    // folder is created first because the capture writes into it.
    cameraFile = new File(Environment.getExternalStorageDirectory(),
        "/temp/" + System.currentTimeMillis() + ".jpg");
    if (!cameraFile.getParentFile().exists()) cameraFile.getParentFile().mkdirs();
    Uri imageUri = Uri.fromFile(cameraFile);
    Intent intent = new Intent();
    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
    // EXTRA_OUTPUT tells the camera to write the image to cameraFile, which is why
    // onActivityResult reads that file's path.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
    startPageResult(intent, TAKE_CAMERA_REQUEST_CODE);
    popWindow.dismiss();
  }

  private void startGallery() {
    // Sends the free slot count n as extra "n".
    startPageResult(GalleryActivity.class, TAKE_GALLERY_REQUEST_CODE, "n", n);
    popWindow.dismiss();
  }

  /**
   * A ClickableSpan that draws in the link color without an underline and forwards clicks to the
   * listener it was given.
   */
  class Clickable extends ClickableSpan implements View.OnClickListener {
    private final View.OnClickListener mListener;

    public Clickable(View.OnClickListener l) {
      mListener = l;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      ds.setColor(ds.linkColor);
      ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View v) {
      mListener.onClick(v);
    }
  }
}
