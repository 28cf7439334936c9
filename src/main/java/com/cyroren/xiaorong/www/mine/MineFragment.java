/*
 * Profile tab that shows the member's avatar, name and counters for unpaid bills, coupons and bank
 * cards. Each pull, and one automatic refresh at setup, sends a myPage request through the
 * presenter with tag 1. The reply arrives in onDataCallBack, which stops the spinner and fills the
 * views. A failure checks the network and stops the spinner instead. onResume redraws the avatar
 * and name from locally stored values, so changes made on other screens show without a network
 * round trip. Taps on the listed views open the matching activities.
 */
package com.cyroren.xiaorong.www.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.BaseFragment;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.bean.MyPageBean;
import com.cyroren.xiaorong.www.mine.ui.AdvancedAuthActivity;
import com.cyroren.xiaorong.www.mine.ui.BankCardManageActivity;
import com.cyroren.xiaorong.www.mine.ui.CollectionActivity;
import com.cyroren.xiaorong.www.mine.ui.CouponsListActivity;
import com.cyroren.xiaorong.www.mine.ui.MonthApplyActivity;
import com.cyroren.xiaorong.www.mine.ui.PayRentActivity;
import com.cyroren.xiaorong.www.mine.ui.PersonInfoActivity;
import com.cyroren.xiaorong.www.mine.ui.PublishActivity;
import com.cyroren.xiaorong.www.mine.ui.ReserveActivity;
import com.cyroren.xiaorong.www.mine.ui.SettingActivity;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.GlideManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;

public class MineFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.headimg)
    ImageView headimg;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.billcount)
    TextView billcount;
    @BindView(R.id.couponCount)
    TextView couponCount;
    @BindView(R.id.redot)
    View redot;
    @BindView(R.id.fragment_toobar_layout)
    LinearLayout fragment_toobar_layout;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.center)
    TextView center;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh plays the pull animation and invokes onRefresh, so the first load needs no
        // user gesture.
        refreshLayout.autoRefresh();

        // The shared toolbar is reused here: the left and center slots are hidden, and the right
        // icon becomes the settings entry handled by the R.id.right case.
        fragment_toobar_layout.setBackground(null);
        left.setVisibility(View.INVISIBLE);
        center.setVisibility(View.INVISIBLE);
        right.setImageResource(R.mipmap.setting);
    }

    @Override
    public void onResume() {
        super.onResume();
        GlideManager.ImageLoader(getActivity(),spTools.getString("avatars"),R.mipmap.head,headimg);
        // Checking "".equals first cannot throw on null. When the stored name is empty or null,
        // the stored mobile number is shown instead, turned into text by the string concatenation.
        if("".equals(spTools.getString("userName")) || spTools.getString("userName") == null){
            mobile.setText(""+spTools.getLong("mobile"));
        }else{
            mobile.setText(""+spTools.getString("userName"));
        }
    }

    @OnClick({R.id.headimg,R.id.reserve,R.id.coupons,R.id.advanced_auth,R.id.bank_manage,R.id.monthPay,R.id.pay_rent,R.id.publish,R.id.collect,R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right:
                startPage(SettingActivity.class);
                break;
            case R.id.headimg:
                startPage(PersonInfoActivity.class);
                break;
            case R.id.publish:
                startPage(PublishActivity.class);
                break;
            case R.id.collect:
                startPage(CollectionActivity.class);
                break;
            case R.id.reserve:
                startPage(ReserveActivity.class);
                break;

            case R.id.monthPay:
                startPage(MonthApplyActivity.class);
                break;
            case R.id.pay_rent:
                startPage(PayRentActivity.class);
                break;
            case R.id.coupons:
                startPage(CouponsListActivity.class);
                break;
            case R.id.advanced_auth:
                startPage(AdvancedAuthActivity.class);
                break;
            case R.id.bank_manage:
                startPage(BankCardManageActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // An empty argument is sent. Tag 1 identifies this request; the response comes back
        // through onDataCallBack or failure.
        Call<OutCalss<MyPageBean>> call = ZiXuanApp.getService(getActivity()).myPage("");
        mPresenter.addQueue(call, 1);
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);

        if (baseBean != null) {

            // The bound view may be null by the time the response arrives, so it is checked before
            // stopping the spinner.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // The tag is not checked, so any callback reaching this fragment is treated as the
            // myPage response.
            OutCalss<MyPageBean> bean = (OutCalss<MyPageBean>) baseBean;
            MyPageBean model = bean.getResult();

            fillData(model);
        }


    }

    @Override
    public void failure(Call<BaseBean> call, Throwable t, int tag) {
        super.failure(call, t, tag);
        checkNetwork(false);
        // Stopping the animation lets the user pull again after a failed request.
        refreshLayout.finishRefresh();
    }




    private void fillData(MyPageBean model) {
        if(model != null) {

            if("".equals(spTools.getString("userName")) || spTools.getString("userName") == null){
                mobile.setText(""+spTools.getLong("mobile"));
            }else{
                mobile.setText(""+spTools.getString("userName"));
            }

            // The server's avatar replaces the cached one that onResume drew, with the head icon
            // as placeholder.
            GlideManager.ImageLoader(getActivity(),model.getAvatars(),R.mipmap.head,headimg);

            if(model.getOrderCount() > 0){
                billcount.setVisibility(View.VISIBLE);
                // The suffix " 条账单待支付" is 7 characters, so length minus 7 colours only the number.
                // For example, a count of 12 gives a 9-character string, and the span runs from 0
                // to 2.
                SpannableString spannableStr =  new SpannableString(model.getOrderCount() + " 条账单待支付");
                SpannableString spannableString = CheckTool.toSpannable(getActivity(),spannableStr,0,spannableStr.length()-7, R.color.orange,null);
                billcount.setText(spannableString);
            }else{
                // GONE removes the label from layout entirely, so a zero count takes no space.
                billcount.setVisibility(View.GONE);
            }

            if(model.getMcCouponCount() > 0){
                couponCount.setVisibility(View.VISIBLE);
                SpannableString spannableStr = new SpannableString(model.getMcCouponCount()+" 张");
                // The suffix " 张" is 2 characters. For example, a count of 5 gives "5 张" of length
                // 3, so the span covers only the "5".
                SpannableString spannableString = CheckTool.toSpannable(getActivity(),spannableStr,0,spannableStr.length()-2,R.color.orange,null);
                couponCount.setText(spannableString);
            }else{
                couponCount.setVisibility(View.GONE);
            }

            if(model.getBankcardCount() == 0){
                // The red dot shows only when the member has no bank card on record.
                redot.setVisibility(View.VISIBLE);
            }else{
                redot.setVisibility(View.GONE);
            }

        }
    }

}
