/*
 * Runs the home screen: the city label, a banner carousel, a horizontal list of hot houses, and
 * buttons for search, scanning, publishing, renting and the two rental-type tabs. onCreate queues
 * the city-list request and either starts location or asks for coarse-location permission. A
 * location result, a location failure or a manual city switch updates Global.CITYCODE and then
 * queues the index and region requests. Pull-to-refresh queues the index and online-house
 * requests. Each reply comes back through onDataCallBack with the flag that was passed to
 * mPresenter.addQueue (1 city list, 2 regions, 3 index, 4 online houses), so the getters and the
 * callback must use the same numbers.
 */
package com.cyroren.xiaorong.www.home;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseFragment;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.ui.HouseDetailsActivity;
import com.cyroren.xiaorong.www.findHouse.ui.PayMonthlyActivity;
import com.cyroren.xiaorong.www.findHouse.ui.SearchActivity;
import com.cyroren.xiaorong.www.home.adpter.HomeNewHouseAdapter;
import com.cyroren.xiaorong.www.home.bean.CityBean;
import com.cyroren.xiaorong.www.home.bean.OnLineHouseBean;
import com.cyroren.xiaorong.www.home.ui.CaptureActivity;
import com.cyroren.xiaorong.www.home.ui.CityListDialogFragment;
import com.cyroren.xiaorong.www.home.ui.HouseInfoActivity;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.ready.bean.IndexBean;
import com.cyroren.xiaorong.www.ready.bean.RegionBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.FileCacheUtil;
import com.cyroren.xiaorong.www.utils.GlideManager;
import com.cyroren.xiaorong.www.utils.LocationTools;
import com.cyroren.xiaorong.www.utils.UserGuiSpTools;
import com.cyroren.xiaorong.www.widget.AutoScrollViewPager;
import com.cyroren.xiaorong.www.widget.BaseViewPagerAdapter;
import com.cyroren.xiaorong.www.widget.OnLineDialog;
import com.cyroren.xiaorong.www.widget.PermissionDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * Acts as the listener for house taps, permission results, location results, refresh and city
 * switches, so most behaviour is driven from those callbacks rather than called directly.
 */
public class HomeFragment extends BaseFragment implements OnMyClickListener, EasyPermissions.PermissionCallbacks, LocationTools.LocationListener, OnRefreshListener, CityListDialogFragment.SwitchCityListener {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.home_recycler)
    RecyclerView mNewHouseList;
    @BindView(R.id.home_viewpager)
    AutoScrollViewPager mViewpager;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.fragment_toobar_layout)
    LinearLayout fragment_toobar_layout;
    PermissionDialog dialog;//自定义dialog
    /**
     * click(position) reads from this list, so it must be the same list handed to the adapter in
     * initHotHouse; it stays null until the first index reply.
     */
    List<IndexBean.HoursesBean> mHouseslist;//房屋列表
    /**
     * These three arrays are parallel, one slot per banner; loadImage fills a slot for its
     * position and the click listener reads the same position back.
     */
    private String mBannerImgPath[];//添加轮播图
    private String mBannerImgHref[];//轮播图对应的连接
    private String[] mBannerTitle;//轮播标题栏
    private BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
    CityListDialogFragment cityListDialogFragment; //切换城市弹框
    /**
     * Stays null until the flag 1 reply arrives, and adress skips city matching while it is null.
     */
    List<CityBean.CityListBean> cityListBeans;// 定位时判断当前定位城市是否存在，存在则切换城市编码

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        cityListDialogFragment = new CityListDialogFragment();
        cityListDialogFragment.setSwitchCityListener(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.city_choose);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is sized
        // to its intrinsic minimum before it is attached to the right of the label.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        left.setCompoundDrawables(null, null, drawable, null);
        left.setCompoundDrawablePadding(10);
        left.setText(Global.CITY);
        fragment_toobar_layout.setBackground(null);
    }

    /**
     * 初始化Viewpager
     */
    private void initBanerData(final List<IndexBean.BannersBean> list) {
        // The arrays are rebuilt on every index reply and sized to that reply's banner count; for
        // example, 3 banners gives slots 0 to 2.
        mBannerImgPath = new String[list.size()];
        mBannerImgHref = new String[list.size()];
        mBannerTitle = new String[list.size()];
        mBaseViewPagerAdapter = new BaseViewPagerAdapter<String>(getActivity(), listener) {
            @Override
            public void loadImage(ImageView imageView, int position, String s) {
                // Besides loading the image, this stores the banner's image, href and name at
                // position, which is where the click listener finds them.
                GlideManager.ImageLoader(HomeFragment.this.getActivity(), list.get(position).getImage(), imageView);
                mBannerImgPath[position] = list.get(position).getImage();
                mBannerImgHref[position] = list.get(position).getHref();
                mBannerTitle[position] = list.get(position).getName();
            }

            @Override
            public void setSubTitle(TextView subTitle, int position, String s) {
            }
        };
        mViewpager.setAdapter(mBaseViewPagerAdapter);
        // The adapter gets the path array wrapped as a list, so the number of pages equals the
        // banner count.
        mBaseViewPagerAdapter.add(Arrays.asList(mBannerImgPath));
    }

    /**
     * A banner tap opens WebViewActivity, passing the banner's title as "name" and its href as
     * "type".
     */
    private BaseViewPagerAdapter.OnAutoViewPagerItemClickListener listener = new BaseViewPagerAdapter.OnAutoViewPagerItemClickListener<String>() {
        @Override
        public void onItemClick(int position, String s) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", mBannerTitle[position]);
            map.put("type", mBannerImgHref[position]);
            HomeFragment.this.startPage(WebViewActivity.class, map);
        }
    };


    /**
     * 初始化热门房源的adapter
     */
    private void initHotHouse(List<IndexBean.HoursesBean> datas) {
        // A new adapter is built on each index reply, and this fragment is its click listener, so
        // taps arrive in click().
        mNewHouseList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        HomeNewHouseAdapter homeNewHouseAdapter = new HomeNewHouseAdapter(datas, getActivity());
        homeNewHouseAdapter.setListener(this);
        mNewHouseList.setAdapter(homeNewHouseAdapter);
    }

    @OnClick(R.id.left)
    public void left() {
        // The chosen city comes back through onSwitchCity.
        cityListDialogFragment.show(getChildFragmentManager(), "CityListDialogFragment");
    }

    @OnClick(R.id.center)
    public void center() {
        startPage(SearchActivity.class);
    }

    @OnClick(R.id.right)
    public void zxing() {
        // Stops here if CheckTool refuses the user; otherwise the scanner opens at once, or camera
        // permission is requested with code 1 and onPermissionsGranted opens it.
        if (!CheckTool.userStatusRent(getActivity())) return;
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            startPage(CaptureActivity.class);
        } else {
            EasyPermissions.requestPermissions(this, "如果您不授权 拍照权限，可能会影响您的使用", 1, Manifest.permission.CAMERA);
        }
    }

    /**
     * 我要招租
     */
    @OnClick(R.id.home_publish)
    public void publish() {
        if (!CheckTool.userStatusPublish(getActivity())) return;
        startPage(HouseInfoActivity.class);
    }

    /**
     * 我要租房
     */
    @OnClick(R.id.home_rent)
    public void rent() {
        if (!CheckTool.userStatusRent(getActivity())) return;
        startPage(PayMonthlyActivity.class);
    }

    @OnClick(R.id.zhengzu)
    public void zhengzu() {
        // The Global flags are set before switching tabs, so they are already in place when
        // MainActivity shows tab 1; the cast requires the host activity to be a MainActivity.
        Global.isShowHeadRefresh = true;
        Global.TYPE1 = "1";
        ((MainActivity) getActivity()).setTab(1);
    }

    @OnClick(R.id.hezu)
    public void hezu() {  
        // Same as zhengzu except TYPE1 is "2" instead of "1".
        Global.isShowHeadRefresh = true;
        Global.TYPE1 = "2";
        ((MainActivity) getActivity()).setTab(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the auto-scrolling pager once the fragment is destroyed.
        mViewpager.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has to exist before any permission result arrives, because
        // onPermissionsDenied uses it.
        dialog = new PermissionDialog();
        // The city list is requested before location starts, so it can be available for matching
        // when adress runs, though nothing makes it arrive first.
        getcityList();
        // With permission, location starts and this fragment is registered for results; without
        // it, code 2 is requested and onPermissionsGranted or onPermissionsDenied takes over.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationTools.getInstance().startLocation(getActivity());
            LocationTools.getInstance().setLocation(this);
        } else {
            EasyPermissions.requestPermissions(this, "如果您不授权 定位权限，可能会影响您的使用", 2, Manifest.permission.ACCESS_COARSE_LOCATION);
        }

    }

    @Override
    protected void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, so the first index and online-house requests are queued
        // here as well as on each pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void click(int position) {
        // position comes from the adapter built on mHouseslist, and the house's publishId is
        // passed to the details page.
        startPage(HouseDetailsActivity.class, "publishid", mHouseslist.get(position).getPublishId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request codes follow the requests: 1 is camera (zxing), 2 is coarse location (onCreate).
        switch (requestCode) {
            case 1:
                startPage(CaptureActivity.class);
                break;
            case 2:
                LocationTools.getInstance().startLocation(getActivity());
                LocationTools.getInstance().setLocation(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1:
                dialog.deniedDialog(getActivity(), "拍照", perms, 1, Manifest.permission.CAMERA);
                break;
            case 2:
                // For a denied location request, location is still started and the fragment
                // registered before the denied dialog is shown with the same code 2.
                LocationTools.getInstance().startLocation(getActivity());
                LocationTools.getInstance().setLocation(this);
                dialog.deniedDialog(getActivity(), "定位", perms, 2, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both requests end in finishRefresh, on success or in failure.
        getIndex();
        getHouseOnline();
    }

    @Override
    public void onDataCallBack(com.cyroren.xiaorong.www.base.BaseBean obj, int flag) {
        super.onDataCallBack(obj, flag);
        if (1 == flag) {
            OutCalss<CityBean> model = (OutCalss<CityBean>) obj;
            cityListBeans = model.getResult().getCityList();
            // The city result is cached as JSON in the "city_json" file, as well as being kept in
            // cityListBeans.
            FileCacheUtil.setCache(new Gson().toJson(model.getResult()), getActivity(), "city_json", 0);
        } else if (2 == flag) {
            OutCalss<RegionBean> model = (OutCalss<RegionBean>) obj;
            RegionBean region = model.getResult();
            String listJson = new Gson().toJson(region);
            UserGuiSpTools spTools = UserGuiSpTools.getInstance(getActivity());
            // The region result is serialised to JSON and saved through UserGuiSpTools.
            spTools.saveOrigin(listJson);
        } else if (3 == flag) {
            OutCalss<IndexBean> model = (OutCalss<IndexBean>) obj;
            if (model != null) {
                IndexBean indexBean = model.getResult();
                initBanerData(indexBean.getBanners());
                // mHouseslist is assigned before initHotHouse so that the adapter and click()
                // share one list.
                mHouseslist = indexBean.getHourses();
                // An empty telephone keeps the Global.TELEPHONE value from an earlier reply.
                if (!"".equals(indexBean.getTelephone())) {
                    Global.TELEPHONE = indexBean.getTelephone();
                }
                initHotHouse(mHouseslist);
            }
            // Called even when model is null, so the refresh indicator stops either way.
            refreshLayout.finishRefresh();
        } else if (4 == flag) {
            OutCalss<OnLineHouseBean> model = (OutCalss<OnLineHouseBean>) obj;
            if (model != null) {
                isShowOnlineHouse(model);
            }
            refreshLayout.finishRefresh();
        }

    }


    @Override
    public void failure(Call<com.cyroren.xiaorong.www.base.BaseBean> call, Throwable t, int flag) {
        super.failure(call, t, flag);
        // Runs for any flag, including the city and region requests, so any failed call reports no
        // network and stops the refresh indicator.
        checkNetwork(false);
        refreshLayout.finishRefresh();
    }

    /**
     * 有上线房源时弹框提示签署合同
     */
    private void isShowOnlineHouse(OutCalss<OnLineHouseBean> model) {
        // The dialog appears only when the list has entries. For example, with two entries,
        // signing the second opens WebViewActivity with id1 and id2 set to that entry's publishId
        // and contractId as strings, type "signOwnerContract", and then closes the dialog.
        final List<OnLineHouseBean.ShelvesHoursePublishListBean> datas = model.getResult().getShelvesHoursePublishList();
        if (datas.size() > 0) {
            final OnLineDialog onLineDialog = new OnLineDialog(getActivity(), datas);
            onLineDialog.setVisaClickListener(new OnLineDialog.onVisaOnclickListener() {
                @Override
                public void onVisaClick(int position) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id1", "" + datas.get(position).getPublishId());
                    map.put("id2", "" + datas.get(position).getContractId());
                    map.put("type", "signOwnerContract");
                    map.put("name", "签署合同");
                    HomeFragment.this.startPage(WebViewActivity.class, map);
                    onLineDialog.dismiss();
                }
            });
            onLineDialog.setCloseClickListener(new OnLineDialog.onCloseOnclickListener() {
                @Override
                public void onCloseClick() {
                    onLineDialog.dismiss();
                }
            });
            onLineDialog.show();
        }
    }

    @Override
    public void adress(double lat, double log, String address) {
        left.setText(address);
        // When several cities match, the last match wins. With no match, or no city list yet,
        // Global.CITYCODE is unchanged, and the index and regions below load for the previous code.
        if (cityListBeans != null) {
            for (CityBean.CityListBean model : cityListBeans) {
                if (address.equals(model.getRegionName())) {
                    Global.CITYCODE = model.getCode();
                }
            }
        }

        getIndex();
        getRegionList();

    }

    @Override
    public void onSwitchCity(String city, String cityCode) {
        // Global.CITYCODE must be set before getIndex and getRegionList, because both read it when
        // building their calls; Global.CITY is also updated so initView shows this city when the
        // view is rebuilt.
        left.setText(city);
        Global.CITYCODE = cityCode;
        Global.CITY = city;
        getIndex();
        getRegionList();
        Global.refreshRegion=true;
    }

    @Override
    public void adressErro(double lat, double log, String address) {
        getIndex();
        getRegionList();

    }



    /**
     * 获取城市列表
     */
    private void getcityList() {
        // Called with an empty string and flag 1, so the reply is handled as the city list in
        // onDataCallBack.
        Call<OutCalss<CityBean>> call = ZiXuanApp.getService(getActivity()).cityList("");
        mPresenter.addQueue(call, 1);
        startLoading();
    }

    /**
     * 获取区域
     */
    public void getRegionList() {
        // Reads Global.CITYCODE when the call is built, so any city change has to happen before
        // this is called; its reply is handled under flag 2.
        Call<OutCalss<RegionBean>> call = ZiXuanApp.getService(getActivity()).parameterList(Global.CITYCODE);
        mPresenter.addQueue(call, 2);
        startLoading();
    }

    /**
     * 获取banner与热门房源
     */
    private void getIndex() {
        // Also reads Global.CITYCODE at call time; its reply under flag 3 rebuilds the banners and
        // the hot-house list.
        Call<OutCalss<IndexBean>> call = ZiXuanApp.getService(getActivity()).index(Global.CITYCODE);
        mPresenter.addQueue(call, 3);
        startLoading();
    }

    /**
     * 首页 获取上线房源 单次数据 弹框开关
     */
    private void getHouseOnline() {
        // Its reply under flag 4 may open the contract-signing dialog.
        Call<OutCalss<OnLineHouseBean>> call = ZiXuanApp.getService(getActivity()).indexShelvesHourse("");
        mPresenter.addQueue(call, 4);
        startLoading();
    }
}
