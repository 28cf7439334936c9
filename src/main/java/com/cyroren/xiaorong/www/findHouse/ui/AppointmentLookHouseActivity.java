/*
 * Lets a user book a viewing of one listing: it shows the listing passed in the intent, offers a
 * two-wheel date and time picker, and submits the chosen slot with an optional comment. initView
 * fills three lists that the dialog reads: dateList of seven day labels, timeList of the slots
 * still open today, and allTimeList of a full day's slots. The dialog swaps the time wheel between
 * these lists as the date changes and writes reserveTime on confirm. submit refuses to send until
 * reserveTime is set, and the request callbacks re-enable the button.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.bean.HouseDetailBean;
import com.cyroren.xiaorong.www.mine.bean.NullObjectBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.GlideManager;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;
import com.cyroren.xiaorong.www.widget.AbstractWheel;
import com.cyroren.xiaorong.www.widget.WheelDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

public class AppointmentLookHouseActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.housetype)
    TextView housetype;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.comments)
    EditText comments;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.descNum)
    TextView descNum;
    /**
     * Listing read from the intent extra "model"; initView dereferences it with no null check, so
     * the caller has to pass it.
     */
    private HouseDetailBean.HourseDetailBean model;
    /**
     * Server-format time, yyyy-MM-dd HH:mm:ss, set only by the dialog's confirm handler; it stays
     * null until then, which submit rejects.
     */
    private String reserveTime;
    /**
     * Day labels are the date text after the year, followed by the weekday in parentheses; the
     * confirm handler splits them on 日 and the listener on ( to take them apart.
     */
    private ArrayList<String> dateList;
    /**
     * Slots left for today, or a full day's slots when the screen is opened outside 9:00 to 21:00.
     */
    private ArrayList<String> timeList;
    /**
     * Full-day slots from 9:00 to 21:00, shown for any day other than today.
     */
    private ArrayList<String> allTimeList;
    /**
     * List currently on the time wheel; it aliases timeList or allTimeList rather than copying
     * them, and confirm checks its size to choose which list to index.
     */
    ArrayList refreshTime = new ArrayList();

    /**
     * Shows the trimmed length out of 50, matching the length filter below; leading and trailing
     * spaces are not counted.
     */
    MyTextWatcher descNumWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String des = s.toString().trim();
            int count = des.length();
            descNum.setText(count + "/50");
        }
    };

    @Override
    protected void initView() {
        super.initView();
        setTitle("预约看房");
        // Input holding an emoji is dropped whole by returning an empty replacement, and the
        // length filter caps the text at 50 characters.
        comments.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (CheckTool.isHasEmoji(source)) {
                    return "";
                } else {
                    return source;
                }
            }
        },new InputFilter.LengthFilter(50)
        });
        comments.addTextChangedListener(descNumWatcher);
        model = getIntent().getParcelableExtra("model");
        if (!model.getImgs().isEmpty())
            GlideManager.ImageLoader(this, model.getImgs().get(0), img);
        housetype.setText(model.getHourseName());
        area.setText(model.getRegionName());
        price.setText(model.getMonthRent() + "");
        id.setText("房源编号：" + model.getPublishId());
        if (!model.getImgs().isEmpty())
            GlideManager.ImageLoader(this, model.getImgs().get(0), img);
        dateList = new ArrayList<>();
        allTimeList = new ArrayList<>();
        allTimeList.addAll(CheckTool.getListDate("9:00","21:00"));
        timeList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");//小写的mm表示的是分钟
        String dateNowStr = sdf.format(new Date()); //当前时间
        // Reparsing the formatted HH:mm string puts the current time on the same base day as the
        // parsed 9:00 and 21:00, so the comparison below checks only the time of day.
        Date today = null;
        try {
            today = sdf.parse(dateNowStr);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        try {
            long max = sdf.parse("21:00").getTime();
            long min = sdf.parse("9:00").getTime();
            long currentTime = today.getTime();
            // Both ends are exclusive, so exactly 9:00 or 21:00 falls into the branch that starts
            // the week tomorrow.
            if (min < currentTime && currentTime < max) {
                Calendar now = Calendar.getInstance();
                int nowHour = now.get(now.HOUR_OF_DAY);
                int nowMinute = now.get(now.MINUTE);
                // Rounds up to the next half hour: at 14:40 the first slot is 15:00, at 14:10 it
                // is 14:30, and at 14:30 exactly it is 15:00.
                if (nowMinute >= 30) {
                    nowHour = nowHour + 1;
                    timeList.addAll(CheckTool.getListDate(nowHour+":00", "21:00"));
                } else {
                    timeList.addAll(CheckTool.getListDate(nowHour+":30", "21:00"));
                }
                // Inside hours the week starts today, offsets 0 to 6.
                for (int i = 0; i < 7; i++) {
                    String currentDate = CheckTool.getDate(i);
                    String currentWeek = CheckTool.getWeekOfDate(currentDate);
                    dateList.add(currentDate.split("年")[1] + "(" + currentWeek + ")");
                }
            } else {
                // Outside hours today is skipped, offsets 1 to 7, and every slot of the day is
                // offered.
                for (int i = 1; i < 8; i++) {
                    String currentDate = CheckTool.getDate(i);
                    String currentWeek = CheckTool.getWeekOfDate(currentDate);
                    dateList.add(currentDate.split("年")[1] + "(" + currentWeek + ")");
                }
                timeList.addAll(CheckTool.getListDate("9:00", "21:00"));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_look_house;
    }

    @OnClick(R.id.date)
    public void openTime() {
        showTimeDialog();
    }

    private void showTimeDialog() {
        final WheelDialog wheelDialog = new WheelDialog<>(AppointmentLookHouseActivity.this).builder();
        wheelDialog.setCancelable(true);
        wheelDialog.setTitle("约看时间");
        // When the date wheel moves, the time wheel is reloaded: the label whose part before (
        // equals today's date minus its year gets timeList, any other day gets allTimeList.
        wheelDialog.addSheetItem(dateList.toArray(), new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {
                String today = CheckTool.getDate(0);
                String[] dateNow = dateList.get(newValue).split("\\(");
                if (dateNow[0].equals(today.split("年")[1])) {
                    refreshTime = timeList;
                } else if (allTimeList.size() == 0) {
                    // Refills allTimeList if it has been emptied.
                    allTimeList.addAll(CheckTool.getListDate("9:00", "21:00"));
                } else {
                    refreshTime = allTimeList;
                }
                wheelDialog.RefreshView(refreshTime.toArray(), new WheelDialog.OnChangingListener() {
                    @Override
                    public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {

                    }
                });
            }
        });
        // The time wheel starts on timeList, matching the first label in dateList.
        wheelDialog.addSheetItem(timeList.toArray(), new WheelDialog.OnChangingListener() {
            @Override
            public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {

            }
        });
        wheelDialog.setOnConfirm(new WheelDialog.OnConfirm() {
            @Override
            public void confirm(int... index) {
                // index[0] is the date wheel; splitting its label on 日 gives the month-day text
                // and the weekday suffix in parentheses.
                String dateNow = dateList.get(index[0]);
                String str_date = dateNow.split("日")[0];
                String week = dateNow.split("日")[1];
                String timeNow;
                // With refreshTime empty or not exactly 25 entries long, index[1] reads timeList;
                // otherwise allTimeList is read at the last wheel index.
                if(refreshTime.isEmpty()||refreshTime.size()!=25){
                    timeNow = timeList.get(index[1]);
                }else{
                    timeNow = allTimeList.get(index[index.length - 1]);
                }
                Calendar calendar = Calendar.getInstance();
                // The labels carry no year, so the current year is prefixed before parsing.
                int year = calendar.get(Calendar.YEAR);
                String timeNow1 = year + "年" + str_date + "日" + " " + timeNow;
                String timeNow2 = year + "年" + str_date + "日" + week + " " + timeNow;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                try {
                    Date today = sdf.parse(timeNow1);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Reformats to yyyy-MM-dd HH:mm and appends seconds, so a 9:00 slot ends in
                    // 09:00:00.
                    reserveTime = sdf1.format(today) + ":00";
                    date.setText(timeNow2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // refreshTime may alias timeList or allTimeList, so reset it without emptying them
                refreshTime = new ArrayList();
                // Puts the time wheel back on timeList so it agrees with the cleared refreshTime,
                // whose empty state makes the next confirm read timeList.
                wheelDialog.RefreshView(timeList.toArray(), new WheelDialog.OnChangingListener() {
                    @Override
                    public void addChangingListener(AbstractWheel wheel, int oldValue, int newValue) {

                    }
                });
                wheelDialog.closeDialog();
            }
        });
        wheelDialog.show();
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Blocks submission until a slot has been confirmed in the dialog.
        if("".equals(reserveTime)||reserveTime==null){
            showToast("请选择约看时间!");
            return;
        }
        Call<OutCalss<NullObjectBean>> call = ZiXuanApp.getService(this).
                appointmentHousecreate(model.getPublishId() + "", reserveTime,getEditText(comments));
        // Tag 1 routes the reply to the tag check in onDataCallBack below.
        mPresenter.addQueue(call, 1);
        startLoading();
        // Disabled to block duplicate bookings while the request is in flight. It is re-enabled
        // when the reply or the failure arrives.
        submit.setEnabled(false);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // Only the booking request uses tag 1; on success the button is re-enabled and the screen
        // closes.
        if(1 ==tag){
            submit.setEnabled(true);
            showToast("预约成功!");
            finish();
        }
    }

    @Override
    public void onDataExcept(BaseBean baseBean, int tag) {
        super.onDataExcept(baseBean, tag);
        // Re-enables submit so the user can retry after an error reply.
        submit.setEnabled(true);
    }

    @Override
    public void failure(Call<BaseBean> call, Throwable t, int tag) {
        super.failure(call, t, tag);
        // Same for a transport failure, which otherwise would leave the button disabled.
        submit.setEnabled(true);
    }
}
