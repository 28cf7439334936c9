/*
 * Shows one rental listing and its actions. initView reads the "publishid" extra, initData queues
 * a detail request with tag 1, and onDataCallBack passes that reply to fillData, which fills the
 * image pager, text rows, amenity grid, map lookup and recommendation strip. The toolbar favorite
 * button queues a tag 2 request, and its reply only changes the toolbar icon through isCollect.
 * model stays null until the tag 1 reply arrives, so the pay-monthly and viewing buttons do
 * nothing before then. The call button first checks CALL_PHONE through EasyPermissions with
 * request code 2, and a grant leads back to phoneDialog.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.adapter.HouseDetailConfiguration;
import com.cyroren.xiaorong.www.findHouse.adapter.HouseDetailRecommendAdapter;
import com.cyroren.xiaorong.www.findHouse.adapter.HousePagerAdapter;
import com.cyroren.xiaorong.www.findHouse.bean.CollectionBean;
import com.cyroren.xiaorong.www.findHouse.bean.HouseDetailBean;
import com.cyroren.xiaorong.www.ready.RegisterActivity;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.GlideManager;
import com.cyroren.xiaorong.www.utils.MyViewPagerChange;
import com.cyroren.xiaorong.www.utils.NetWorkAuthorTools;
import com.cyroren.xiaorong.www.widget.PermissionDialog;
import com.cyroren.xiaorong.www.widget.SelfDialog;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * Also receives map taps, recommendation-item clicks through OnMyClickListener, and permission
 * results from EasyPermissions.
 */
public class HouseDetailsActivity extends BaseActivity implements OnMyClickListener, AMap.OnMapClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.recycler2)
    RecyclerView mRecycler2;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.indicator)
    TextView mIndicator;
    @BindView(R.id.id)
    TextView mId;
    @BindView(R.id.rent_mode)
    TextView rentMode;
    @BindView(R.id.bedroom_layout)
    LinearLayout bedroomLayout;
    @BindView(R.id.bedroom)
    TextView bedroom;
    @BindView(R.id.housetype)
    TextView mHousetype;
    @BindView(R.id.area)
    TextView mArea;
    @BindView(R.id.floor)
    TextView mFloor;
    @BindView(R.id.decoration)
    TextView mDecoration;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.expand_text_view)
    ExpandableTextView mNotes;
    /**
     * Listing from the last tag 1 reply; null until then, which payMonth and lookHouse check
     * before reading it.
     */
    private HouseDetailBean.HourseDetailBean model;
    /**
     * Listing id sent in both the detail and favorite requests.
     */
    private int publishid;
    private LayoutInflater inflater;
    /**
     * Village name stored by fillData and passed to the full-screen map by onMapClick.
     */
    private String community;
    private String mPhone;
    PermissionDialog dialog;
    /**
     * Recommended listings in adapter order, so click(position) can find the tapped entry by
     * index.
     */
    List<HouseDetailBean.RecommendHourseListBean> recomendlists;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_details;
    }

    @Override
    protected void initView() {
        super.initView();
        NetWorkAuthorTools.livessNetwork(this);
        setTitle("房源详情");
        hideRight(false);
        dialog = new PermissionDialog();
        // A missing extra gives 0, which is then sent as the id "0".
        publishid = getIntent().getIntExtra("publishid", 0);
        // Starts with the not-collected icon until the reply's favorite flag is applied.
        setRightIcon(R.mipmap.cancel_collect);
        // mapView and aMap are not declared in this class, so they are fields inherited from
        // BaseActivity.
        mapView = findViewById(R.id.map);
        inflater = LayoutInflater.from(this);
        // Six spans, and vertical scrolling is turned off so the amenity grid does not scroll on
        // its own inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecycler.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        super.initData();
        // Tag 1 is the value onDataCallBack uses to treat the reply as listing details.
        Call<OutCalss<HouseDetailBean>> call = ZiXuanApp.getService(this).hourseDetail(String.valueOf(publishid));
        mPresenter.addQueue(call, 1);
        startLoading();
    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // A tap anywhere on the small map opens the full map through onMapClick.
        aMap.setOnMapClickListener(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // community is null if the map is tapped before fillData has run.
        HashMap<String, String> map = new HashMap<>();
        map.put("city", Global.CITY);
        map.put("community", community);
        startPage(GaoDeFullMapActivity.class, map);
    }

    @OnClick(R.id.payMonth)
    public void payMonth() {
        if (model != null && CheckTool.userStatusRent(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", "" + model.getPublishId());
            // Guards get(0), which would throw on a listing without images; the "img" key is then
            // left out.
            if (model.getImgs().size() > 0) {
                map.put("img", model.getImgs().get(0));
            }
            // Summary line; for example village "X", 2 rooms and area 80 give "X•2居室•80㎡".
            map.put("village", model.getVillage() + "•" + model.getHourseLayoutRoom() + "居室•" + model.getArea() + "㎡");
            map.put("area", "" + model.getRegionName());
            map.put("rent", "" + model.getMonthRent());
            startPage(PayMonthlyActivity.class, map);
        }
    }

    @OnClick(R.id.lookhouse)
    public void lookHouse() {
        if (model != null && CheckTool.userStatusRent(this)) {
            startPage(AppointmentLookHouseActivity.class, "model", model);
        }
    }

    @OnClick(R.id.toolbar_right1)
    public void collection() {
        // A stored memberId of 0 sends the user to RegisterActivity instead of sending the
        // favorite request.
        if (spTools.getLong("memberId") == 0) {
            startPage(RegisterActivity.class);
        } else {
            // The tag 2 reply carries the favorite state that isCollect applies to the icon.
            Call<OutCalss<CollectionBean>> call = ZiXuanApp.getService(this).hourseFavorite(String.valueOf(publishid));
            mPresenter.addQueue(call, 2);
            startLoading();
        }
    }

    @OnClick(R.id.call)
    public void call() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            phoneDialog();
        } else {
            // Request code 2 is what onPermissionsGranted and onPermissionsDenied switch on for
            // the phone permission.
            EasyPermissions.requestPermissions(this, "如果您不授权 电话权限，可能会影响您的使用", 2, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void click(int position) {
        // Narrowed to int because the opened activity reads "publishid" with getIntExtra.
        startPage(HouseDetailsActivity.class, "publishid", (int) recomendlists.get(position).getPublishId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only code 2, the phone request from call(), goes on to open the dial dialog once
        // granted.
        switch (requestCode) {
            case 2:
                phoneDialog();
                break;
            default:
                break;
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Each known code shows a denial dialog for its permission, re-requested with the same
        // code; other codes are ignored.
        switch (requestCode) {
            case 1:
                dialog.deniedDialog(this, "定位", perms, 1, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case 2:
                dialog.deniedDialog(this, "电话", perms, 2, Manifest.permission.CALL_PHONE);
                break;
            default:
                break;
        }
    }


    /**
     * Keeps the "current/total" text under the image pager in step with paging.
     */
    class ViewPagerChange extends MyViewPagerChange {
        private int pageSize;

        public ViewPagerChange(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public void onPageScrolled(int current, float arg1, int arg2) {
            // onPageScrolled fires while dragging, with the index of the leftmost visible page;
            // index 0 of 5 shows "1/5".
            mIndicator.setText((current + 1) + "/" + pageSize);
        }
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // The unchecked casts below depend on the tag matching the request queued with it; null
        // replies are ignored.
        if (1 == tag && baseBean != null) {
            OutCalss<HouseDetailBean> bean = (OutCalss<HouseDetailBean>) baseBean;
            // model is set before fillData so the buttons can use it as soon as the page is
            // filled.
            model = bean.getResult().getHourseDetail();
            fillData(bean.getResult());
        } else if (2 == tag && baseBean != null) {
            OutCalss<CollectionBean> bean = (OutCalss<CollectionBean>) baseBean;
            int favorite = bean.getResult().getFavorite();
            isCollect(favorite);
        }
    }

    private void fillData(HouseDetailBean result) {
        int favorite = result.getFavorite();
        HouseDetailBean.HourseDetailBean bean = result.getHourseDetail();
        List<String> matings = bean.getMatings();
        List<String> imgs = bean.getImgs();
        recomendlists = result.getRecommendHourseList();
        isCollect(favorite);
        // One inflated page per image, each showing the monthly rent over the photo.
        ArrayList<View> list = new ArrayList<>();
        for (String img : imgs) {
            View view = inflater.inflate(R.layout.house_detail_viewpager, null);
            TextView textView = ButterKnife.findById(view, R.id.housedetail_money);
            ImageView imageView = ButterKnife.findById(view, R.id.new_house_img);
            textView.setText(String.valueOf(bean.getMonthRent()));
            GlideManager.ImageLoader(this, img, imageView);
            list.add(view);
        }
        // With no images the counter is hidden and the pager gets an empty adapter.
        if (imgs.size() > 0) {
            mIndicator.setText("1/" + imgs.size());
        } else {
            mIndicator.setVisibility(View.GONE);
        }
        mViewpager.setAdapter(new HousePagerAdapter(list));
        mViewpager.setOnPageChangeListener(new ViewPagerChange(imgs.size()));
        mId.setText(bean.getVillage() + " (房源编号:" + bean.getPublishId() + ")");
        rentMode.setText(bean.getRentModeName() + "");
        // Rent mode 1 hides the bedroom row; any other mode shows the house type name there.
        if (bean.getRentMode() == 1) {
            bedroomLayout.setVisibility(View.GONE);
        } else {
            bedroom.setText(bean.getHourseTypeName() + "");
        }
        // Layout text built from room, hall and toilet counts; 3, 1 and 1 give "3室1厅1卫".
        mHousetype.setText(bean.getHourseLayoutRoom() + "室" + bean.getHourseLayoutHall() + "厅" + bean.getHourseLayoutToilet() + "卫");
        mArea.setText(bean.getArea() + "㎡");
        mFloor.setText(bean.getFloor() + "/" + bean.getTotalFloor());
        mDecoration.setText(CheckTool.checkEmpty(bean.getDecorateTypeName()));
        district.setText(CheckTool.checkEmpty(bean.getRegionName()));
        mNotes.setText("备注：" + CheckTool.checkEmpty(bean.getRemarks()));
        HouseDetailConfiguration adapter = new HouseDetailConfiguration(this);
        adapter.setShowList(matings);
        mRecycler.setAdapter(adapter);
        // Stores the village in community and looks it up in Global.CITY, so the later map tap
        // uses the same name.
        geoCodeSearch(Global.CITY, community = bean.getVillage());
        // Recommendations scroll sideways; this activity is their listener, so a tap reaches
        // click(position).
        mRecycler2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        HouseDetailRecommendAdapter detailRecommendAdapter = new HouseDetailRecommendAdapter(recomendlists, this);
        detailRecommendAdapter.setListener(this);
        mRecycler2.setAdapter(detailRecommendAdapter);
        mPhone = String.valueOf(bean.getMobile());
    }

    /**
     * 0 shows the not-collected icon and 1 the collected one; any other value leaves the icon as
     * it is.
     */
    private void isCollect(int favorite) {
        if (favorite == 0) {
            setRightIcon(R.mipmap.cancel_collect);
        } else if (1 == favorite) {
            setRightIcon(R.mipmap.collect);
        }
    }

    private void ShareWeb(int thumb_img) {
        UMImage image = new UMImage(this, thumb_img);
        UMWeb web = new UMWeb("https://www.baidu.com");
        web.setThumb(image);  //缩略图
        web.setDescription("vdfnngnhnhnngh");//描述
        web.setTitle("开始租");//标题
        new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                SHARE_MEDIA.WEIXIN).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HouseDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HouseDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HouseDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share SDK so it can finish share flows started
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for confirmation before dialing Global.TELEPHONE; "取消" only closes the dialog.
     */
    private void phoneDialog() {
        final SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage(Global.TELEPHONE);
        selfDialog.setYesOnclickListener("拨号", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // ACTION_CALL places the call directly and needs CALL_PHONE, which is why call()
                // checks that permission before showing this dialog.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Global.TELEPHONE));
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
