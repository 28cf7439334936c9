/*
 * Gathers the first page of a housing listing and passes it as a map to ReleaseHousePage2Activity.
 * The map holds the district and street, community, room layout, floor, area, rent and decoration,
 * plus a bedroom type when the type is 2. CheckTool loads the region, bedroom and decoration
 * options and reports them through onComplete. The layout and floor lists are built locally in
 * initView. Each picker, text watcher and the community search result stores its choice in a
 * string field and then calls check, which switches the next button. An empty string means "not
 * chosen yet" throughout.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.ready.bean.RegionBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;
import com.cyroren.xiaorong.www.widget.AbstractWheel;
import com.cyroren.xiaorong.www.widget.WheelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseHousePage1Activity extends BaseActivity implements CheckTool.OriginDataListener {
    /**
     * Must match the request code passed to startPageResult in community(), or onActivityResult
     * ignores the search reply.
     */
    private static final int SEARCHCODE = 1;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.area)
    EditText area;
    @BindView(R.id.floor)
    TextView mFloor;
    @BindView(R.id.community)
    TextView community;
    @BindView(R.id.rent)
    EditText rent;
    @BindView(R.id.housetype)
    TextView mHouseType;
    @BindView(R.id.bedroom)
    TextView bedroom;
    @BindView(R.id.decorate)
    TextView decorate;
    @BindView(R.id.release1_bedroom)
    LinearLayout bedroomLayout;
    @BindView(R.id.next)
    TextView next;

    /**
     * quyuList holds the districts with their streets, and quyuList1 holds the district names for
     * the first wheel. quyuList2 holds the street names of the district currently selected, for
     * the second wheel. All three stay null until onComplete runs.
     */
    private List<RegionBean.RegionListBeanX> quyuList;
    private ArrayList<String> quyuList1;
    private ArrayList<String> quyuList2;
    /**
     * The three layout fields keep only the leading digit of the picked label, for example "3"
     * from "3室".
     */
    private String hourseLayoutRoom = "";//室
    private String hourseLayoutHall = "";//厅
    private String hourseLayoutToilet = "";//卫
    private String communityName = "";
    private String quyu, jiedao;
    private String floor = "";
    private String totalFloor = "";

    private List<RegionBean.HourseTypeListBean> hourseTypeList;
    private List<RegionBean.DecorateTypeListBean> decorateTypeList;
    private String regionStr = "";//地区+街道
    private String areaStr = "";
    private String rentStr = "";
    private String roomtypeStr = "";
    private String decoratetypeStr = "";
    private String jiedaoCode = "";//街道code
    private String rentMode = "";//租房模式（整租/合租）
    private String parentId = "";

    /**
     * Read from the "key" extra, or -1 when it is absent; it decides whether the bedroom row is
     * shown and which rule check applies.
     */
    int type;

    private ArrayList<String> shiList;//几室
    private ArrayList<String> tingList;//几厅
    private ArrayList<String> weiList;//几卫
    private ArrayList<String> floorList;//当前楼层
    private ArrayList<String> floorAllCount;//共几层

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_house_page1;
    }


    @Override
    protected void initView() {
        super.initView();
        setTitle("发布房源");
        Intent intent = getIntent();
        type = intent.getIntExtra("key", -1);
        // The type is sent as text: key 2 gives "2", and a missing key gives "-1".
        rentMode = type + "";
        bedroomLayout.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        // The listener is registered before getOrigion so that its result reaches onComplete.
        CheckTool checkTool = new CheckTool();
        checkTool.setOriginDataListener(this);
        checkTool.getOrigion(this);
        shiList = new ArrayList<>();
        // Rooms start at 1 while halls and toilets start at 0. All three stop at a single digit, 9
        // or 8, which the substring(0, 1) in showHouseType relies on.
        for (int i = 0; i < 9; i++) {
            shiList.add((i + 1) + "室");
        }
        tingList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            tingList.add((i) + "厅");
        }
        weiList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            weiList.add((i) + "卫");
        }

        // Floors run from 1 to 50. The total labels carry a leading "共" that showFloor strips when
        // it parses them back.
        floorList = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            floorList.add((i + 1) + "层");
        }
        floorAllCount = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            floorAllCount.add("共" + (i + 1) + "层");
        }

        area.addTextChangedListener(areaWatcher);
        rent.addTextChangedListener(rentWatcher);

    }

    @OnClick(R.id.community)
    public void community() {
        startPageResult(CommunitySeachActivity.class, 1);
    }

    @OnClick(R.id.region)
    public void region() {
        // quyuList1 is null until onComplete has run, so taps made before the region data arrives
        // do nothing.
        if (quyuList1 != null) {
            showRegin();
        }
    }

    @OnClick(R.id.housetype)
    public void housetype() {
        showHouseType();
    }

    @OnClick(R.id.floor)
    public void floor() {
        showFloor();
    }

    @OnClick(R.id.bedroom)
    public void bedroom() {
        // As with region(), the picker only opens once onComplete has stored the option list.
        if (hourseTypeList != null) {
            showbedRoomType();
        }
    }

    @OnClick(R.id.decorate)
    public void decorate() {
        if (decorateTypeList != null) {
            showDecorate();
        }
    }

    @OnClick(R.id.next)
    public void next() {
        // These keys are what page 2 receives. "region" is the label shown (district plus street),
        // "street" is the street code, and area and monthRent are read straight from the inputs.
        Map<String, Object> map = new HashMap<>();
        map.put("village", communityName);
        map.put("region", region.getText());
        map.put("street", jiedaoCode);
        map.put("hourseLayoutRoom", hourseLayoutRoom);
        map.put("hourseLayoutHall", hourseLayoutHall);
        map.put("hourseLayoutToilet", hourseLayoutToilet);
        map.put("floor", floor);
        map.put("totalFloor", totalFloor);
        map.put("area", getEditText(area));
        map.put("monthRent", getEditText(rent));
        map.put("street", jiedaoCode);
        map.put("decorateType", decoratetypeStr);
        map.put("hourseType", roomtypeStr);
        map.put("rentMode", rentMode);
        map.put("parentId", parentId);
        startPage(ReleaseHousePage2Activity.class, map);
    }

    private void showRegin() {
        final WheelDialog wheelDialog = new WheelDialog<String>(this).builder();
        wheelDialog.setCancelable(true);
        wheelDialog.setTitle("选择区域");
        // Turning the first wheel rebuilds quyuList2 from the chosen district's streets and swaps
        // them into the second wheel through RefreshView.
        wheelDialog.addSheetItem(quyuList1.toArray(), new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
                quyuList2.clear();
                for (int i = 0; i < quyuList.get(newValue).getRegionList().size(); i++) {
                    quyuList2.add(quyuList.get(newValue).getRegionList().get(i).getRegionName());
                }
                wheelDialog.RefreshView(quyuList2.toArray(), new WheelDialog.OnChangingListener() {
                    @Override
                    public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
                    }
                });
            }
        });
        // The second wheel opens with quyuList2 as onComplete or the last confirm left it, which
        // is the first district's streets.
        wheelDialog.addSheetItem(quyuList2.toArray(), new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {

            }
        });
        wheelDialog.setOnConfirm(new WheelDialog.OnConfirm() {
            @Override
            public void confirm(int... index) {
                // index[0] is the district, and the last index is the street within it. Example:
                // index {2, 4} takes the fifth street of the third district. It shows both names
                // joined and keeps that street's code as jiedaoCode.
                quyu = quyuList.get(index[0]).getRegionName();
                jiedao = quyuList.get(index[0]).getRegionList().get(index[index.length - 1]).getRegionName();
                jiedaoCode = quyuList.get(index[0]).getRegionList().get(index[index.length - 1]).getCode();
                region.setText(quyu + jiedao);
                regionStr = quyu + jiedao;
                region.setTextColor(getResources().getColor(R.color.black_1));
                // quyuList2 is put back to the first district's streets so that the next dialog
                // starts consistent with its first wheel.
                quyuList2.clear();
                for (int i = 0; i < quyuList.get(0).getRegionList().size(); i++) {
                    quyuList2.add(quyuList.get(0).getRegionList().get(i).getRegionName());
                }
                wheelDialog.RefreshView(quyuList2.toArray(), new WheelDialog.OnChangingListener() {
                    @Override
                    public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
                    }
                });
                wheelDialog.closeDialog();
                check();
            }
        });
        wheelDialog.show();
    }

    private void showHouseType() {
        final WheelDialog wheelDialog = new WheelDialog<String>(this).builder();
        wheelDialog.setCancelable(true);
        wheelDialog.setTitle("选择户型");
        wheelDialog.addSheetItem(shiList.toArray(), new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
            }
        });
        wheelDialog.addSheetItem(tingList.toArray(), new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
            }
        });
        wheelDialog.addSheetItem(weiList.toArray(), new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
            }
        });
        wheelDialog.setOnConfirm(new WheelDialog.OnConfirm() {
            @Override
            public void confirm(int... index) {
                // Example: picking "3室", "1厅" and "2卫" stores "3", "1" and "2" and shows "3室1厅2卫".
                hourseLayoutRoom = shiList.get(index[0]).substring(0, 1);
                hourseLayoutHall = tingList.get(index[1]).substring(0, 1);
                hourseLayoutToilet = weiList.get(index[2]).substring(0, 1);
                String indexStr = shiList.get(index[0]) + tingList.get(index[1]) + weiList.get(index[2]);
                mHouseType.setText(indexStr);
                mHouseType.setTextColor(getResources().getColor(R.color.black_1));
                wheelDialog.closeDialog();
                check();
            }
        });
        wheelDialog.show();
    }

    private void showFloor() {
        final WheelDialog wheelDialog = new WheelDialog<String>(this).builder();
        wheelDialog.setCancelable(true);
        wheelDialog.setTitle("选择楼层");
        wheelDialog.addSheetItem(floorList.toArray(), new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
            }
        });
        wheelDialog.addSheetItem(floorAllCount.toArray(), new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
            }
        });
        wheelDialog.setOnConfirm(new WheelDialog.OnConfirm() {
            @Override
            public void confirm(int... index) {
                String currentStr = floorList.get(index[0]);
                String allStr = floorAllCount.get(index[1]);
                // The labels are parsed back into numbers. "12层" loses its last character and
                // gives 12, while "共30层" loses its first and last characters and gives 30.
                int correntFloor = Integer.parseInt(currentStr.substring(0, currentStr.length() - 1));
                int allFloor = Integer.parseInt(allStr.substring(1, allStr.length() - 1));
                // Example: 12 with 共10层 shows a toast, stores nothing and leaves the dialog open
                // so the user can pick again.
                if (correntFloor > allFloor) {
                    showToast("当前楼层大于总楼层");
                } else {
                    floor = correntFloor + "";
                    totalFloor = allFloor + "";
                    String floorSting = correntFloor + "/" + allFloor;
                    mFloor.setText(floorSting);
                    mFloor.setTextColor(getResources().getColor(R.color.black_1));
                    wheelDialog.closeDialog();
                    check();
                }
            }
        });
        wheelDialog.show();
    }

    private void showbedRoomType() {
        // The wheel shows each entry's text, while confirm stores the value at the same index, so
        // the labels and hourseTypeList must stay in the same order.
        String[] list = new String[hourseTypeList.size()];
        for (int i = 0; i < hourseTypeList.size(); i++) {
            list[i] = hourseTypeList.get(i).getText();
        }
        final WheelDialog wheelDialog = new WheelDialog<String>(this).builder();
        wheelDialog.setCancelable(true);
        wheelDialog.setTitle("选择卧室");
        wheelDialog.addSheetItem(list, new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
            }
        });
        wheelDialog.setOnConfirm(new WheelDialog.OnConfirm() {
            @Override
            public void confirm(int... index) {
                String bedroomStr = list[index[0]];
                bedroom.setTextColor(getResources().getColor(R.color.black_1));
                bedroom.setText(bedroomStr);
                roomtypeStr = hourseTypeList.get(index[0]).getValue();
                wheelDialog.closeDialog();
                check();
            }
        });
        wheelDialog.show();
    }

    private void showDecorate() {
        // Same scheme as the bedroom picker: the text is shown, and the value at the picked index
        // becomes decoratetypeStr.
        String[] list = new String[decorateTypeList.size()];
        for (int i = 0; i < decorateTypeList.size(); i++) {
            list[i] = decorateTypeList.get(i).getText();
        }
        final WheelDialog wheelDialog = new WheelDialog<String>(this).builder();
        wheelDialog.setCancelable(true);
        wheelDialog.setTitle("选择装修");
        wheelDialog.addSheetItem(list, new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
            }
        });
        wheelDialog.setOnConfirm(new WheelDialog.OnConfirm() {
            @Override
            public void confirm(int... index) {
                String bedroomStr = list[index[0]];
                decorate.setTextColor(getResources().getColor(R.color.black_1));
                decorate.setText(bedroomStr);
                decoratetypeStr = decorateTypeList.get(index[0]).getValue();
                wheelDialog.closeDialog();
                check();
            }
        });
        wheelDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The community is taken only when the search screen returns OK with data.
        if (SEARCHCODE == requestCode && RESULT_OK == resultCode) {
            // With RESULT_OK the search screen is expected to return data carrying a "Community"
            // string.
            communityName = data.getStringExtra("Community");
            community.setTextColor(getResources().getColor(R.color.black_1));
            community.setText(communityName);
            check();
        }
    }

    MyTextWatcher areaWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // The text is trimmed, so input made only of spaces still counts as empty in check.
            areaStr = editable.toString().trim();
            area.setTextColor(getResources().getColor(R.color.black_1));
            check();
        }
    };

    MyTextWatcher rentWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            rentStr = editable.toString().trim();
            rent.setTextColor(getResources().getColor(R.color.black_1));
            check();
        }
    };

    /**
     * Next is enabled only when every common field is non-empty, and disabled again when one is
     * emptied. Type 2 also needs a bedroom type.
     */
    private void check() {
        if (!"".equals(communityName) &&
                !"".equals(regionStr) &&
                !"".equals(jiedaoCode) &&
                !"".equals(hourseLayoutRoom) &&
                !"".equals(hourseLayoutHall) &&
                !"".equals(hourseLayoutToilet) &&
                !"".equals(floor) &&
                !"".equals(totalFloor) &&
                !"".equals(areaStr) &&
                !"".equals(rentStr) &&
                !"".equals(decoratetypeStr)) {
            // When every common field is filled but the type is 2 without a bedroom type, or the
            // type is neither 1 nor 2, neither branch runs and the button keeps its current state.
            if ((type == 2 && !"".equals(roomtypeStr))) {
                next.setEnabled(true);
                next.setBackgroundColor(getResources().getColor(R.color.yello_light));
            } else if (type == 1) {
                next.setEnabled(true);
                next.setBackgroundColor(getResources().getColor(R.color.yello_light));
            }

        } else {
            next.setEnabled(false);
            next.setBackgroundColor(getResources().getColor(R.color.gray_next));
        }
    }

    @Override
    public void onComplete(RegionBean regionBean) {
        // At least one district is assumed: quyuList.get(0) throws if the region list is empty.
        // The street list starts from district 0 so that it lines up with the first wheel.
        quyuList = regionBean.getRegionList();
        quyuList1 = new ArrayList<>();
        quyuList2 = new ArrayList<>();
        for (int i = 0; i < quyuList.size(); i++) {
            quyuList1.add(quyuList.get(i).getRegionName());
        }
        for (int i = 0; i < quyuList.get(0).getRegionList().size(); i++) {
            quyuList2.add(quyuList.get(0).getRegionList().get(i).getRegionName());
        }
        // bedroom() and decorate() do nothing while these lists are null.
        hourseTypeList = regionBean.getHourseTypeList();
        decorateTypeList = regionBean.getDecorateTypeList();

    }
}
