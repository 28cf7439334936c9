/*
 * Base for every screen. onCreate places the subclass layout inside a shared toolbar layout, binds
 * views, creates a Presenter that calls back into this activity and a loading dialog, then calls
 * initView, initMap and initData in that order. Replies come in through response or failure; route
 * sends them to onDataCallBack or onDataExcept, and each of these paths closes the loading dialog.
 * The class also forwards lifecycle calls to an optional map view, checks connectivity, geocodes
 * addresses off the main thread and wraps startActivity overloads.
 */
package com.cyroren.xiaorong.www.base;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.network.NetWorkCallBack;
import com.cyroren.xiaorong.www.network.Presenter;
import com.cyroren.xiaorong.www.utils.SpTools;
import com.cyroren.xiaorong.www.widget.Loading;

import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 所有页面的基类：标题栏、请求回调、加载框、页面跳转
 */
public abstract class BaseActivity extends AppCompatActivity
        implements Presenter.CoustomCallBack<BaseBean>, NetWorkCallBack {

    @BindView(R.id.toolbar)
    public Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView titleTv;
    @BindView(R.id.toolbar_left)
    public TextView leftTv;
    @BindView(R.id.toolbar_right)
    public TextView rightTv;
    @BindView(R.id.toolbar_right1)
    public TextView rightTv1;
    /**
     * These three are bound only in layouts that contain an empty view and stay null otherwise.
     */
    @Nullable
    @BindView(R.id.empty_view)
    public View emptyView;
    @Nullable
    @BindView(R.id.empty_tip)
    public TextView emptyTip;
    @Nullable
    @BindView(R.id.jump)
    public TextView emptyJump;

    public Presenter mPresenter;
    public SpTools spTools;
    /**
     * Stays null unless a subclass assigns it in initView; initMap and the lifecycle overrides
     * skip the map when it is null.
     */
    public TextureMapView mapView;
    public AMap aMap;
    private Loading loading;

    /**
     * Layout resource inflated into base_content of activity_base.
     */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The content is inflated before ButterKnife.bind so that binding finds both the toolbar
        // views and the subclass views.
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_content), true);
        ButterKnife.bind(this);
        spTools = SpTools.getInstance(this);
        mPresenter = new Presenter();
        mPresenter.setCallBack(this);
        loading = new Loading(this, R.style.loading);
        // initView runs before initMap so a subclass can assign mapView there; initData runs last,
        // once the presenter, prefs and dialog are ready.
        initView();
        initMap(savedInstanceState);
        initData();
    }

    protected void initView() {
    }

    protected void initMap(Bundle savedInstanceState) {
        if (mapView != null) {
            // The saved state goes to the map view here and is written back in
            // onSaveInstanceState.
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
        }
    }

    protected void initData() {
    }

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @Override
    public void response(Call<BaseBean> call, Response<BaseBean> response, int tag) {
        // Retrofit's body() is null for a non-2xx reply, and route then passes that null to
        // onDataExcept.
        route(this, response.body(), tag);
    }

    /** A successful reply reaches onDataCallBack, any other onDataExcept. */
    static void route(NetWorkCallBack callBack, BaseBean bean, int tag) {
        // A null bean and a bean with success false both go to onDataExcept.
        if (bean != null && bean.isSuccess()) {
            callBack.onDataCallBack(bean, tag);
        } else {
            callBack.onDataExcept(bean, tag);
        }
    }

    @Override
    public void failure(Call<BaseBean> call, Throwable t, int tag) {
        // A failure carries no bean, so it skips route and onDataExcept: only the dialog closes
        // and a generic toast shows.
        stopLoading();
        showToast("网络连接失败");
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        stopLoading();
    }

    /** A failed reply: shows the server's first message. */
    @Override
    public void onDataExcept(BaseBean baseBean, int tag) {
        stopLoading();
        showToast(firstMessage(baseBean));
    }

    static String firstMessage(BaseBean bean) {
        // Falls back to a generic text when the bean is null or its code list is null or empty; a
        // list whose first entry has message "x" yields "x".
        if (bean != null && bean.getResultCodeList() != null && !bean.getResultCodeList().isEmpty()) {
            return bean.getResultCodeList().get(0).getMessage();
        }
        return "请求失败";
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void hideRight(boolean hide) {
        rightTv.setVisibility(hide ? View.GONE : View.VISIBLE);
        rightTv1.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setRightIcon(int resId) {
        rightTv1.setBackgroundResource(resId);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public void startLoading() {
        // The checks make repeated calls harmless: a dialog already showing isn't shown again, and
        // stopLoading on a hidden dialog does nothing.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void stopLoading() {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Without a network: a list screen shows its empty view, other screens a toast. */
    public void checkNetwork(boolean showEmpty) {
        // Returns at once when connected, leaving the empty view as it is.
        if (online(this)) {
            return;
        }
        // When showEmpty is set but the layout has no empty view, the toast is shown instead.
        if (showEmpty && emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyTip.setText("网络连接失败，请检查网络");
        } else {
            showToast("网络连接失败，请检查网络");
        }
    }

    static boolean online(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline, as
        // does a network that isn't yet connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Looks the address up and centres the map on it. */
    public void geoCodeSearch(final String city, final String address) {
        // getFromLocationName does blocking I/O, so it runs on a new thread, and the camera move
        // is posted back with runOnUiThread to run on the UI thread.
        new Thread(() -> {
            try {
                // City and address are joined with no separator, so city "A" and address "B 5"
                // query "AB 5"; at most one match is requested.
                List<Address> list = new Geocoder(this).getFromLocationName(city + address, 1);
                if (list != null && !list.isEmpty()) {
                    final LatLng latLng = new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude());
                    runOnUiThread(() -> {
                        if (aMap != null) {
                            aMap.moveCamera(latLng);
                        }
                    });
                }
            } catch (Exception ignored) {
                // no geocoder service: the map keeps its position
            }
        }).start();
    }

    /**
     * The startPage overloads build an explicit Intent for cls with zero, one or two extras; the
     * startPageResult overloads do the same and deliver the result to onActivityResult with
     * requestCode.
     */
    public void startPage(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startPage(Class<?> cls, Map<String, ?> map) {
        startActivity(putAll(new Intent(this, cls), map));
    }

    public void startPage(Class<?> cls, String key, Parcelable value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    public void startPage(Class<?> cls, String key, int value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    public void startPage(Class<?> cls, String key, String value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    public void startPage(Class<?> cls, String key, Parcelable value, String key2, String value2) {
        startActivity(new Intent(this, cls).putExtra(key, value).putExtra(key2, value2));
    }

    public void startPage(Class<?> cls, String key, Parcelable value, String key2, int value2) {
        startActivity(new Intent(this, cls).putExtra(key, value).putExtra(key2, value2));
    }

    public void startPageResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startPageResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void startPageResult(Class<?> cls, Map<String, ?> map, int requestCode) {
        startActivityForResult(putAll(new Intent(this, cls), map), requestCode);
    }

    public void startPageResult(Class<?> cls, int requestCode, String key, int value) {
        startActivityForResult(new Intent(this, cls).putExtra(key, value), requestCode);
    }

    public void startPageResult(Class<?> cls, int requestCode, String key, String value) {
        startActivityForResult(new Intent(this, cls).putExtra(key, value), requestCode);
    }

    /** Every value goes in as a String: the pages read them with getStringExtra. */
    static Intent putAll(Intent intent, Map<String, ?> map) {
        // A null value is stored as a null String extra; an entry "id" → 7 is stored as "7", so
        // getIntExtra("id") would not find an int.
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }
        return intent;
    }

    @Override
    protected void onResume() {
        // This and the next two overrides forward lifecycle calls to the map view when a screen
        // has one.
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists, then the map is released before
        // super.onDestroy.
        stopLoading();
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
