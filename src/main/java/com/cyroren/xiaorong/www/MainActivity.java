/*
 * Hosts the main screen: three tab fragments, a login gate on the third tab, and an in-app update
 * flow. When storage permission is present at start, or once it is granted, a getAppVersion
 * request is queued with tag 1. Its result reaches onDataCallBack, which may show an update
 * dialog. Choosing update downloads the package through Retrofit, writes it in an AsyncTask while
 * reporting progress to progressDialog, and starts the system installer only after the signer
 * check passes. Other screens set Global.GO_MAIN to choose the tab shown on resume.
 */
package com.cyroren.xiaorong.www;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.FindHouseFragment;
import com.cyroren.xiaorong.www.home.HomeFragment;
import com.cyroren.xiaorong.www.mine.MineFragment;
import com.cyroren.xiaorong.www.ready.LoginActivity;
import com.cyroren.xiaorong.www.ready.bean.ApkBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.UtilScreenCapture;
import com.cyroren.xiaorong.www.widget.PermissionDialog;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;

    private long firstClick;

    private Class mFragments[] = {
            HomeFragment.class,
            FindHouseFragment.class,
            MineFragment.class
    };
    private String mTitles[] = {"首页", "找房", "我的"};
    private int mImages[] = {
            R.drawable.tab_home,
            R.drawable.tab_find_house,
            R.drawable.tab_mine
    };

    PermissionDialog dialog;
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A value of 1 selects tab 0 and 2 selects tab 1, and the flag is reset to 0 so a later
        // resume does not switch again. Any other value leaves the current tab as it is.
        switch (Global.GO_MAIN) {
            case 1:
                mTabHost.setCurrentTab(0);
                Global.GO_MAIN = 0;
                break;
            case 2:
                mTabHost.setCurrentTab(1);
                Global.GO_MAIN = 0;
                break;
        }
    }

    @Override
    protected void initView() {
        checkNetwork(false);
        dialog = new PermissionDialog();
        // Built once and reused by every download. It is not cancelable, so the user cannot
        // dismiss it while a download runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在下载...");
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        mToolBar.setVisibility(View.GONE);

        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        // The bound 3 must match the lengths of mFragments, mTitles and mImages; each tab's tag is
        // its title.
        for (int i = 0; i < 3; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTitles[i]).setIndicator(getImageView(i));
            mTabHost.addTab(tabSpec, mFragments[i], null);
        }
        // Replaces the third tab's click handling, so onClick decides whether to open login or
        // switch tabs.
        mTabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(this);

        //升级请求权限
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The same request is repeated in onPermissionsGranted. onDataCallBack handles the
            // result without checking the tag.
            Call<OutCalss<ApkBean>> call = ZiXuanApp.getService(this)
                    .getAppVersion("android",
                            CheckTool.apkVisonName(this),
                            Build.VERSION.RELEASE);
            mPresenter.addQueue(call, 1);
        } else {
            // Request code 1 sends the outcome to case 1 of onPermissionsGranted or
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this,
                    "如果您不授权 存储权限，可能会影响您的使用",
                    1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            //存储权限
            case 1:
                Call<OutCalss<ApkBean>> call = ZiXuanApp.getService(this)
                        .getAppVersion("android",
                                CheckTool.apkVisonName(this),
                                Build.VERSION.RELEASE);
                mPresenter.addQueue(call, 1);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1:
                dialog.deniedDialog(this, "存储", perms, 2, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // A response whose getResult is null shows no dialog.
        if (baseBean.getResult() != null) {
            OutCalss<ApkBean> model = (OutCalss<ApkBean>) baseBean;
            ApkBean apkBean = model.getResult();
            boolean mustUpdate = apkBean.isMustUpdate();
            String version = apkBean.getAndroidVersion();
            // The dialog appears only when CheckTool.updateApk returns true for the server's
            // version string.
            boolean update = CheckTool.updateApk(this, version);
            if (update) {
                String serveUrl = apkBean.getAndroidDownloadUrl();
                updateDialog(serveUrl, mustUpdate);
            }
        }
    }

    private void updateDialog(final String serveUrl, boolean mustUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("有新版本更新~");
        // For a forced update the dialog cannot be cancelled and gets no cancel button, leaving
        // only the update button, which is set as the negative button.
        builder.setCancelable(!mustUpdate);
        builder.setNegativeButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDownload(serveUrl);
                progressDialog.show();
                dialog.dismiss();
            }
        });
        if (!mustUpdate) {
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void startDownload( String serveUrl) {
        Call<ResponseBody> downloadApkCall = ZiXuanApp.getService(this).downloadApk(serveUrl);
        downloadApkCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A non-successful HTTP status skips the write, closes the progress dialog and
                // reports 下载失败.
                if (response.isSuccessful()) {
                    // Writing the body is moved into an AsyncTask because Retrofit on Android
                    // calls onResponse on the main thread.
                    new AsyncTask<Void, Long, String>() {
                        @Override
                        protected String doInBackground(Void... voids) {
                            CheckTool checkTool = new CheckTool();
                            checkTool.setDownloadProgressListener(downloadFile);
                            boolean writtenToDisk = checkTool.writeDisk(response.body());
                            // The signer check and the install intent both use homerent.apk at the
                            // root of external storage.
                            File apkFile = new File(Environment.getExternalStorageDirectory().getPath()
                                    + File.separator + "homerent.apk");
                            // only a package of this app, signed like it, is installed
                            if (writtenToDisk && CheckTool.sameSigner(MainActivity.this, apkFile)) {
                                //自动安装
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // From Android N, passing a file URI to another app throws, so a
                                // FileProvider content URI with authority packageName +
                                // ".fileprovider" is used. FLAG_GRANT_READ_URI_PERMISSION lets the
                                // installer read it.
                                Uri apk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                        ? FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", apkFile)
                                        : Uri.fromFile(apkFile);
                                intent.setDataAndType(apk, "application/vnd.android.package-archive");
                                startActivity(intent);
                                return null;
                            }
                            // Returning null means the installer was started. A message is
                            // returned otherwise: if the write succeeds but the signer check
                            // fails, the result is 安装包校验失败; if the write fails, it is 下载失败.
                            return writtenToDisk ? "安装包校验失败" : "下载失败";
                        }

                        @Override
                        protected void onPostExecute(String failure) {
                            // Runs on the main thread, so the dialog and toast can be touched
                            // here.
                            progressDialog.dismiss();
                            if (failure != null) {
                                showToast(failure);
                            }
                        }
                    }.execute();
                } else {
                    progressDialog.dismiss();
                    showToast("下载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                progressDialog.dismiss();
                showToast("网络连接失败");
            }
        });
    }

    /**
     * Progress may be reported from the AsyncTask thread, so the update is posted to the UI
     * thread. Percent uses long multiplication and integer division, for example 512 of 2048 bytes
     * gives 51200 / 2048 = 25, and the dialog closes when it reaches 100.
     */
    CheckTool.DownloadProgressListener downloadFile = new CheckTool.DownloadProgressListener() {
        @Override
        public void progress(final long currentSize, final long totalSize) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMax(100);
                    progressDialog.setProgress((int) (currentSize * 100 / totalSize));
                    if ((int) (currentSize * 100 / totalSize) == 100) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    };

    /**
     * Builds the indicator view for tab i from mTitles[i] and mImages[i].
     */
    private View getImageView(int i) {
        View view = getLayoutInflater().inflate(R.layout.tab_indicator, null);
        TextView indicator_text = ButterKnife.findById(view, R.id.indicator_text);
        ImageView indicator_img = ButterKnife.findById(view, R.id.indicator_img);
        indicator_text.setText(mTitles[i]);
        indicator_img.setImageResource(mImages[i]);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A stored memberId of 0 means no logged-in member, so login opens instead of the tab.
        if (spTools.getLong("memberId") == 0) {
            startPage(LoginActivity.class);
        } else {
            setTab(2);
        }
    }

    public void setTab(int pos) {
        mTabHost.setCurrentTab(pos);
    }

    public Bitmap getBitmap() {
        return UtilScreenCapture.getDrawing(this);
    }

    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        // Since firstClick starts at 0, the first press normally shows the snackbar. For example,
        // a press at 10000 ms stores it; a second press at 11500 ms (1500 ≤ 2000) finishes and
        // ends the process, while one at 12500 ms shows the snackbar again.
        if (curTime - firstClick > 2000) {
            Snackbar snackbar = Snackbar.make(mTabHost, "再按一次退出!", Snackbar.LENGTH_LONG);
            snackbar.show();
            firstClick = curTime;
        } else {
            finish();
            System.exit(0);
        }
    }

}
