/*
 * Shows today's date and the rent options offered for the house passed in as "bean", then lets the
 * user pick monthly or yearly rent before opening PayMethodActivity. initView reveals layout1 for
 * rent type 1 and layout2 for type 2, filling each with its end date and name. Tapping a row
 * records the choice in tag and ticks only that row's checkbox. next refuses to continue until a
 * choice has been made.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.findHouse.bean.ByIdHourseInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RentalInfoActivity extends BaseActivity {
    private ByIdHourseInfoBean.HourseInfoBean bean;
    /**
     * Chosen rent type: -1 for none yet, 1 for monthly, 2 for yearly. It is passed on to
     * PayMethodActivity as "tag".
     */
    int tag=-1;

    @BindView(R.id.currentTime)
    TextView currentTime;
    @BindView(R.id.yuezu_check)
    AppCompatCheckBox yuezu_check;
    @BindView(R.id.nianzu_check)
    AppCompatCheckBox nianzu_check;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.date1)
    TextView date1;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.date2)
    TextView date2;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.layout2)
    RelativeLayout layout2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_rental_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("租期信息");
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");//设置日期格式
        currentTime.setText(df.format(new Date()));
        bean = getIntent().getParcelableExtra("bean");
        List<ByIdHourseInfoBean.HourseInfoBean.RentTypeListBean> rentType = bean.getRentTypeList();
        // Null entries and types other than 1 or 2 are skipped; if two entries share a type, the
        // later one's texts win.
        for (int i = 0; i < bean.getRentTypeList().size(); i++) {
            if (rentType.get(i) != null) {
                switch (rentType.get(i).getRentType()) {
                    case 1://月租
                        layout1.setVisibility(View.VISIBLE);
                        date1.setText(rentType.get(i).getEndTimeStr());
                        type1.setText(rentType.get(i).getRentTypeName());
                        break;
                    case 2://年租
                        layout2.setVisibility(View.VISIBLE);
                        date2.setText(rentType.get(i).getEndTimeStr());
                        type2.setText(rentType.get(i).getRentTypeName());
                        break;
                }
            }
        }
    }
    @OnClick(R.id.submit)
    public void next(){
        if(tag==-1){
            showToast("请选择租赁方式!");
            return;
        }
        startPage(PayMethodActivity.class,"bean",bean,"tag",tag);
    }
    @OnClick(R.id.layout1)
    public void yuezu(){
        tag=1;
        yuezu_check.setChecked(true);
        nianzu_check.setChecked(false);
    }
    @OnClick(R.id.layout2)
    public void nianzu(){
        tag=2;
        nianzu_check.setChecked(true);
        yuezu_check.setChecked(false);
    }
}
