/*
 * Screen with three certification rows, each made of a logo, an in-progress label and an arrow.
 * initData queues a queryMemberCertInfo request and shows loading. The reply reaches
 * onDataCallBack, which passes its result to fillData to restyle each row by its status code.
 * Tapping a row opens that row's own certification page.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.bean.MemberCertInfoBean;

import retrofit2.Call;

/**
 * <p>类说明 高级认证页面
 */

public class AdvancedAuthActivity extends BaseActivity {

    @BindView(R.id.shebao)
    LinearLayout shebao;
    @BindView(R.id.xuexin)
    LinearLayout xuexin;
    @BindView(R.id.yunying)
    LinearLayout yunying;
    @BindView(R.id.shebao_logo)
    ImageView shebaoLogo;
    @BindView(R.id.shebao_ing)
    TextView shebaoing;
    @BindView(R.id.shebao_arrow)
    ImageView shebaoArrow;
    @BindView(R.id.xuexin_logo)
    ImageView xuexinLogo;
    @BindView(R.id.xuexin_ing)
    TextView xuexining;
    @BindView(R.id.xuexin_arrow)
    ImageView xuexinArrow;
    @BindView(R.id.yunying_logo)
    ImageView yunyingLogo;
    @BindView(R.id.yunying_ing)
    TextView yunyinging;
    @BindView(R.id.yunying_arrow)
    ImageView yunyingArrow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advanced_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("高级认证");
    }

    @Override
    protected void initData() {
        super.initData();
        // Tag 1 is the only tag this screen queues, and onDataCallBack does not check the tag
        // before casting the reply.
        Call<OutCalss<MemberCertInfoBean>> call = ZiXuanApp.getService(this).queryMemberCertInfo("");
        mPresenter.addQueue(call,1);
        startLoading();
    }

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // Only a null bean is skipped; any non-null reply is cast to OutCalss<MemberCertInfoBean>
        // and its result is handed straight to fillData.
        if(baseBean!=null){
            OutCalss<MemberCertInfoBean> bean = (OutCalss<MemberCertInfoBean>) baseBean;
            fillData(bean.getResult());
        }
    }

    /**
     * Rows stay clickable whatever their status; hiding an arrow in fillData does not stop a tap
     * from opening the page.
     */
    @OnClick({R.id.shebao, R.id.xuexin, R.id.yunying})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shebao:
                startPage(SocialCertificationActivity.class);
                break;
            case R.id.xuexin:
                startPage(LetterNetworkActivity.class);
                break;
            case R.id.yunying:
                startPage(OperatorActivity.class);
                break;
        }
    }

    /**
     * The three status codes are handled the same way. A value of 1 swaps in the _select logo and
     * hides the arrow. A value of 2 shows the in-progress label and hides the arrow. Any other
     * value leaves the row as the layout defines it. Example: isSocialCert 2 with isSchoolInfoCert
     * 1 shows the social row's label and the school row's selected logo, with neither arrow
     * visible.
     */
    protected void fillData(MemberCertInfoBean bean){
        if(bean.getIsSocialCert()==1){
            shebaoLogo.setImageResource(R.mipmap.shebao_select);
            shebaoArrow.setVisibility(View.GONE);
        } else if(bean.getIsSocialCert()==2){
            shebaoing.setVisibility(View.VISIBLE);
            shebaoArrow.setVisibility(View.GONE);
        }


        if(bean.getIsSchoolInfoCert()==1){
            xuexinLogo.setImageResource(R.mipmap.xuexin_select);
            xuexinArrow.setVisibility(View.GONE);
        }else if (bean.getIsSchoolInfoCert()==2){
            xuexining.setVisibility(View.VISIBLE);
            xuexinArrow.setVisibility(View.GONE);
        }

        if(bean.getIsTransportCert()==1){
            yunyingLogo.setImageResource(R.mipmap.yunyingshang_select);
            yunyingArrow.setVisibility(View.GONE);
        }else if(bean.getIsTransportCert()==2){
            yunyinging.setVisibility(View.VISIBLE);
            yunyingArrow.setVisibility(View.GONE);
        }
    }
}
