/*
 * Hosts an H5WebView page chosen by the intent extras type and id1 to id4, with the name extra as
 * title. The activity registers itself as the page's listener. It mirrors load progress in a
 * progress bar and routes a "releaseHouse" request from the page to registration, bank binding or
 * the listing flow, based on stored login and ID flags. A JSON result that parses as a successful
 * bean is returned to the caller with RESULT_OK, and the screen closes.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.findHouse.bean.H5ResultBean;
import com.cyroren.xiaorong.www.ready.RegisterActivity;
import com.cyroren.xiaorong.www.widget.H5WebView;

public class WebViewActivity extends BaseActivity implements H5WebView.WebViewListener {

    @BindView(R.id.webview)
    H5WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    /**
     * These defaults are overwritten in initView, where getStringExtra yields null for any missing
     * extra.
     */
    private String type = "";
    private String name = "";
    private String id1 = "";
    private String id2 = "";
    private String id3 = "";
    private String id4 = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        id1 = getIntent().getStringExtra("id1");
        id2 = getIntent().getStringExtra("id2");
        id3 = getIntent().getStringExtra("id3");
        id4 = getIntent().getStringExtra("id4");

        setTitle(name);

        // The listener is set before loading, so progress and callbacks from the first load reach
        // this activity.
        mWebView.setWebViewListener(this);
        mWebView.h5LoadUrl(type,id1,id2,id3,id4);

    }


    @Override
    public void ToActivity(String invokeMethod, String invokeParameters) {
        // Only "releaseHouse" is acted on; empty or other method names are ignored.
        if(!TextUtils.isEmpty(invokeMethod)){
            if("releaseHouse".equals(invokeMethod)){
                Intent intent = new Intent();
                // A memberId of 0 means no logged-in member, so registration comes first. Next, an
                // isIdcardUpload of 0 sends the user to bank binding before the listing flow can
                // start.
                if(spTools.getLong("memberId") == 0){
                    intent.setClass(this, RegisterActivity.class);
                    startActivity(intent);
                }else{
                    if(spTools.getInt("isIdcardUpload") == 0){
                        intent.setClass(this, BindBankCardActivity.class);
                        startActivity(intent);
                    }else{
                        intent.setClass(this, ReleaseHousePage1Activity.class);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Events from the page are accepted and ignored.
     */
    @Override
    public void GetEvent(String invokeMethod, String isNeedRealName, String invokeParameters) {

    }

    @Override
    public void ProgressChanged(WebView view, int newProgress) {
        // Any value below 100 makes the bar visible again, so a second page load shows progress
        // afresh.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            if (View.INVISIBLE == mProgressBar.getVisibility()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void CallBack(String type,String model) {

        Gson gson =  new Gson();
        H5ResultBean bean;
        try {
            // Gson's syntax errors extend JsonParseException and are caught here. A null model
            // string makes fromJson return null; both cases fall through without finishing.
            bean = gson.fromJson(model,H5ResultBean.class);
        } catch (JsonParseException e) {
            bean = null;
        }

        // An unsuccessful result leaves the page open for the user to continue.
        if(bean!=null&&bean.isSuccess()){
            Intent intent = new Intent();
            intent.putExtra("model",bean);
            setResult(RESULT_OK,intent);
            finish();
        }

    }
}
