/*
 * Shows a paged list of rental listings for the current city, with four drop-down filters (area,
 * rent, sort, more) plus a search keyword, and reloads the list whenever a filter changes.
 * onCreate builds the four filter views, wires each selection callback to store its value in a
 * string field, and calls initVaule to fetch the filter options under request tag 1. Each
 * selection then calls autoRefresh, whose listener onRefresh resets to page 1 and sends every
 * stored filter through sendHouseLists under tag 2. onDataCallBack branches on that tag: tag 1
 * fills the filter views and tab titles, and tag 2 appends a page to the list the adapter
 * displays. onLoadmore advances pageNo, and failure steps it back when a load-more request fails.
 */
package com.cyroren.xiaorong.www.findHouse;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.BaseFragment;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.adapter.FindHouseListAdapter;
import com.cyroren.xiaorong.www.findHouse.bean.FindHourseListData;
import com.cyroren.xiaorong.www.findHouse.bean.HourseSearchPriceRangeList;
import com.cyroren.xiaorong.www.findHouse.bean.HouseSearchListBean;
import com.cyroren.xiaorong.www.findHouse.bean.OrderSqls;
import com.cyroren.xiaorong.www.findHouse.bean.PubRegionList;
import com.cyroren.xiaorong.www.findHouse.ui.HouseDetailsActivity;
import com.cyroren.xiaorong.www.findHouse.ui.SearchActivity;
import com.cyroren.xiaorong.www.home.ui.CaptureActivity;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.widget.ExpandTabView;
import com.cyroren.xiaorong.www.widget.OrderSqlsView;
import com.cyroren.xiaorong.www.widget.RentView;
import com.cyroren.xiaorong.www.widget.ViewMiddle;
import com.cyroren.xiaorong.www.widget.ViewRight;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class FindHouseFragment extends BaseFragment implements OnMyClickListener, OnRefreshLoadmoreListener, EasyPermissions.PermissionCallbacks {
    /**
     * These four values match the tab order built in onDataCallBack: area, rent, sort, more.
     */
    protected static final int FILTER_TAG_AREA = 0;
    protected static final int FILTER_TAG_RENT = 1;
    protected static final int FILTER_TAG_SORT = 2;
    protected static final int FILTER_TAG_MORE = 3;

    @BindView(R.id.expandtabview)
    ExpandTabView mExpandtabview;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.center)
    TextView center;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.fragment_toobar_layout)
    LinearLayout fragment_toobar_layout;
    private RentView rent;
    private ViewMiddle viewMiddle;
    private ViewRight more;
    private OrderSqlsView sorting;
    private FindHourseListData findHourseListData;

    /**
     * Filter views in tab order; getPositon finds a tab by its index here, so the list stays empty
     * until the tag-1 response arrives.
     */
    private ArrayList<View> mViewArray = new ArrayList<>();
    ArrayList<String> mTextArray = new ArrayList<>();
    /**
     * Current filter state; every list request sends all of these fields, and a filter that is not
     * set goes out as an empty string.
     */
    String searchName = "";//搜索关键字
    String code = "";//公开区域id
    String regionType = "";
    String priceId = "";//租金priceID
    String orderSql = "";//排序
    String matings = "";//配套
    String hourseType = "";//户型
    String type1 = "";
    String type2 = "";
    /**
     * Taken from the last tag-2 response; it stays 0 until then, so an earlier onLoadmore falls
     * into its "no more data" branch.
     */
    private int totalPageCount;
    FindHouseListAdapter adapter;
    /**
     * Set false by onRefresh and true by onLoadmore; onDataCallBack uses it to choose between
     * notifying and reattaching the adapter, and failure uses it to decide whether to roll back
     * pageNo.
     */
    boolean isLoadMore;
    /**
     * This instance is handed to the adapter in initView, and click indexes into it by the clicked
     * position.
     */
    private List<HouseSearchListBean.HoursesBean> list = new ArrayList<>();
    /**
     * Page to request next; each tag-2 response overwrites it with the page number the server
     * reports.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_house;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The filter views are created here, before initView, and initVaule sends the options
        // request as soon as the fragment is created.
        rent = new RentView(getActivity());
        viewMiddle = new ViewMiddle(getActivity());
        sorting = new OrderSqlsView(getActivity());
        more = new ViewRight(getActivity());
        initVaule();

        rent.setOnSelectListener(new RentView.OnSelectListener() {
            @Override
            public void getValue(int distance, HourseSearchPriceRangeList showText) {
                // This calls the private overload that closes the open panel and retitles the tab;
                // the list reload comes from autoRefresh below.
                onRefresh(rent, showText.getView(), FILTER_TAG_RENT);
                priceId = showText.getPriceId();
                searchName = "";//搜索关键字
                refreshLayout.autoRefresh();

            }
        });
        sorting.setOnSelectListener(new OrderSqlsView.OnSelectListener() {

            @Override
            public void getValue(int distance, OrderSqls showText) {
                orderSql = showText.getOrderSql();
                onRefresh(sorting, showText.getName(), FILTER_TAG_SORT);
                searchName = "";//搜索关键字
                refreshLayout.autoRefresh();
            }
        });
        viewMiddle.setOnSelectListener(new ViewMiddle.OnSelectListener() {
            @Override
            public void getValue(PubRegionList showText) {
                onRefresh(viewMiddle, showText.getRegionName(), FILTER_TAG_AREA);
                code = showText.getCode();
                regionType = showText.getRegionType();
                searchName = "";//搜索关键字
                refreshLayout.autoRefresh();
            }
        });

        // The "more" panel has no onRefresh call, so its tab title never changes; the panel is
        // only closed.
        more.setOnSelectListener(new ViewRight.OnSelectListener() {
            @Override
            public void getValue(ArrayList<String> arraylist, ArrayList<String> huxings, ArrayList<String> list1, ArrayList<String> list2) {
                mExpandtabview.onPressBack();

                // Multi-select choices are joined with commas, e.g. ["a","b","c"] gives "a,b,c"
                // and an empty list gives "".
                matings = connectString(arraylist);
                hourseType = connectString(huxings);
                // Only the first entry of each single-choice list is kept, and an empty list
                // resets that filter to "".
                if (list1.size() > 0) {
                    type1 = list1.get(0);
                } else {
                    type1 = "";
                }
                if (list2.size() > 0) {
                    type2 = list2.get(0);
                } else {
                    type2 = "";
                }
                searchName = "";//清空搜索关键字
                refreshLayout.autoRefresh();
            }
        });
    }
    @Override
    protected void initView() {
        super.initView();
            left.setTextColor(getResources().getColor(R.color.gray_99));
            left.setText(Global.CITY);
        center.setBackgroundResource(R.mipmap.search_gray);
        right.setImageResource(R.mipmap.zxing_black);
        fragment_toobar_layout.setBackgroundColor(Color.WHITE);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is not attached here; it is attached by fillListData or the empty-result
        // branch once the first tag-2 response arrives.
        adapter = new FindHouseListAdapter(list, getActivity());
    }

    //扫一扫
    @OnClick(R.id.right)
    public void zxing() {
        // Scanning first requires CheckTool.userStatusRent to pass, then the camera permission; a
        // missing permission is requested with code 1, and the result comes back through
        // onRequestPermissionsResult.
        if (!CheckTool.userStatusRent(getActivity())) {
            return;
        }
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            startPage(CaptureActivity.class);
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.app_name) + " 正在尝试 拍照", 1, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限回调：请求码、请求的权限数据、请求结果的数据、接受权限结果的回调对象 PermissionCallbacks
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code is not checked; the only request made in this class uses code 1 for the
        // camera.
        startPage(CaptureActivity.class);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showToast("请到设置中心授权");
    }

    /**
     * Closes the open drop-down panel, then renames the tab that holds view when the new text
     * differs from its current title.
     */
    private void onRefresh(View view, String showText, int tag) {
        mExpandtabview.onPressBack();
        int position = getPositon(view);
        // getPositon returns -1 when view is not in mViewArray, for example before the tag-1
        // response has built the tabs, and then the title is left as it is.
        if (position >= 0 && !mExpandtabview.getTitle(position).equals(showText)) {
            mExpandtabview.setTitle(showText, position);
        }
    }

    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            // Views are compared by reference, so a tab is found only if the same instance that
            // was added in onDataCallBack is passed in.
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    protected String connectString(ArrayList<String> arraylist) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arraylist.size(); i++) {
            sb.append(arraylist.get(i));
            if (i != arraylist.size() - 1) {
                sb.append(",");// 分割符
            }
        }
        return sb.toString();
    }

    /**
     * Requests the filter options for Global.CITYCODE; tag 1 makes onDataCallBack route the
     * response to the branch that sets up the filter tabs.
     */
    private void initVaule() {
        Call<OutCalss<FindHourseListData>> call = ZiXuanApp.getService(getActivity())
                .findHourse(Global.CITYCODE);

        Log.i("CITYCODE","initVaule: " +Global.CITYCODE);
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // This runs before the isShowHeadRefresh block below, which may clear Global.TYPE1.
        more.setRentType(Global.TYPE1);

        // A keyword picked in SearchActivity is taken once; picking any filter clears it again.
        if (!"".equals(SearchActivity.value)) {
            searchName = SearchActivity.value;
            SearchActivity.value = "";
        }
        // The flag is cleared before use so a reload runs only once for each time it is set; it
        // refetches the filter options for the current city and then reloads the list.
        if (Global.refreshRegion){
            Global.refreshRegion = false;
            initVaule();
            refreshLayout.autoRefresh();
        }

        // The pending Global.TYPE1 value is moved into the rent-mode filter, and both globals are
        // reset so this runs once.
        if (Global.isShowHeadRefresh){
            refreshLayout.autoRefresh();
            type1 = Global.TYPE1;
            Global.TYPE1 = "";
            Global.isShowHeadRefresh = false;
        }
    }

    /**
     * Sends one page request under tag 2; pageSize is fixed at 10, the same number onDataCallBack
     * uses to detect the last page.
     */
    private void sendHouseLists(String searchName, String code, String regionType, String priceId, String orderSql,
                                String matings, String hourseType, String type1, String type2) {
        //搜索参数
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "10");
        map.put("cityCode", Global.CITYCODE);
        map.put("searchName", searchName);//关键词
        map.put("code", code);//公开区域id
        map.put("regionType", regionType);
        map.put("priceId", priceId);//租金priceID
        map.put("orderSql", orderSql);//排序
        map.put("matings", matings);//配套
        map.put("rentMode", type1);//整租合租
        map.put("rentType", type2);// 短租长租
        map.put("hourseType", hourseType);
        Call<OutCalss<HouseSearchListBean>> call = ZiXuanApp.getService(getActivity())
                .findHourseSearch(map);
        mPresenter.addQueue(call, 2);
    }

    @Override
    public void click(int position) {
        // The position indexes list, and the listing's publishId is passed on under the key
        // "publishid".
        startPage(HouseDetailsActivity.class, "publishid", list.get(position).getPublishId());
    }

    @OnClick(R.id.center)
    public void  search(){
        startPage(SearchActivity.class);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        if (baseBean != null) {
            if (1 == tag) {
                OutCalss<FindHourseListData> bean = (OutCalss<FindHourseListData>) baseBean;
                findHourseListData = bean.getResult();
                rent.setData(findHourseListData.getHourseSearchPriceRangeList(), getActivity());
                sorting.setData(findHourseListData.getOrderSqls(), getActivity());
                viewMiddle.setData(findHourseListData.getPubRegionList(), getActivity());
                // Both branches leave the same four views and default titles; the else branch
                // clears first, so a reload after refreshRegion does not add duplicate tabs.
                if (mViewArray.size() == 0) {
                    mViewArray.add(viewMiddle);
                    mViewArray.add(rent);
                    mViewArray.add(sorting);
                    mViewArray.add(more);

                    mTextArray.add("区域");
                    mTextArray.add("租金");
                    mTextArray.add("默认排序");
                    mTextArray.add("更多");
                } else {
                    mViewArray.clear();
                    mTextArray.clear();
                    mViewArray.add(viewMiddle);
                    mViewArray.add(rent);
                    mViewArray.add(sorting);
                    mViewArray.add(more);

                    mTextArray.add("区域");
                    mTextArray.add("租金");
                    mTextArray.add("默认排序");
                    mTextArray.add("更多");
                }
                if (mTextArray != null && mViewArray != null && mExpandtabview != null) {
                    // Old tabs are removed before setValue, which rebuilds them from the two
                    // lists.
                    mExpandtabview.removeAllViews();
                    mExpandtabview.setValue(mTextArray, mViewArray);
                }
            } else if (2 == tag) {
                OutCalss<HouseSearchListBean> bean = (OutCalss<HouseSearchListBean>) baseBean;
                HouseSearchListBean model = bean.getResult();
                pageNo = model.getPageNo();
                totalPageCount = model.getTotalPageCount();
                // Load-more stays on only while the server has further pages and this page is
                // full, e.g. pageNo 2 of 5 with 10 listings keeps it on, while 7 listings turn it
                // off.
                if (pageNo > totalPageCount || model.getHourses().size() < 10) {
                    refreshLayout.setEnableLoadmore(false);
                } else {
                    refreshLayout.setEnableLoadmore(true);
                }
                // Pages are appended in both cases, because onRefresh has already emptied the list
                // for a fresh search.
                list.addAll(model.getHourses());
                if (list.size() > 0) {
                    // On load-more the adapter is already attached, so a notify is enough; after a
                    // refresh it is reattached together with the click listener.
                    if (isLoadMore) {
                        adapter.notifyDataSetChanged();
                    } else {
                        fillListData();
                    }
                }else {
                    showToast("没有匹配的房源！");
                    adapter.clearData(list);
                    mRecycler.setAdapter(adapter);
                }
                // Ends whichever refresh or load-more started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * 请求网络失败时回调
     */
    @Override
    public void failure(Call<BaseBean> call, Throwable t, int tag) {
        super.failure(call, t, tag);
        checkNetwork(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // A failed load-more gives back its page, e.g. a failure on page 3 returns pageNo to 2, so
        // the next attempt asks for page 3 again.
        if (2 == tag && isLoadMore) {
            pageNo--;
        }
    }

    private void fillListData() {
        adapter.setListener(this);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        isLoadMore = false;
        // Old results are removed and the adapter notified before the request, so stale listings
        // disappear while the new page loads.
        if (list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        sendHouseLists(searchName, code, regionType, priceId, orderSql, matings, hourseType, type1, type2);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the check, e.g. with totalPageCount 4 and pageNo 4 it
        // becomes 5, no request is sent, and load-more is turned off.
        pageNo++;
        if (pageNo <= totalPageCount) {
            isLoadMore = true;
            sendHouseLists(searchName, code, regionType, priceId, orderSql, matings, hourseType, type1, type2);
        } else {
            //没有更多数据了
            refreshlayout.finishLoadmore();
            showToast("没数据了,亲");
            refreshLayout.setEnableLoadmore(false);
        }
    }

}
