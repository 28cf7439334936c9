/*
 * A WebView that hosts the app's H5 pages. init turns on JavaScript, DOM storage and file access,
 * installs a client that routes links by host and a chrome client that reports progress, and
 * exposes a JavaScript bridge named Android. H5Url builds page addresses from the base returned by
 * h5Base, adding the stored login token and page-specific query parameters, and h5LoadUrl loads
 * them with a loginSource header. Bridge calls and progress updates reach the host only through
 * the single WebViewListener set by setWebViewListener.
 */
package com.cyroren.xiaorong.www.widget;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyroren.xiaorong.www.utils.SpTools;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class H5WebView extends WebView {
    private Context mContext;
    private WebViewListener webViewListener;

    public H5WebView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public H5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    @SuppressLint("JavascriptInterface")
    private void init() {
        // Link navigations go through the host check in webViewClient, so in-app links keep the
        // loginSource header.
        setWebViewClient(new webViewClient());
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Registered before any page loads, so pages can call these methods as
        // window.Android.ToActivity and so on.
        addJavascriptInterface(new YRWJavaScriptInterface(), "Android");
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setWebChromeClient(new WebChromeClient() {
            // Passes progress to the listener before the default handling; nothing is reported
            // when no listener is set.
            public void onProgressChanged(WebView webview, int newProgress) {
                if (webViewListener != null) {
                    webViewListener.ProgressChanged(webview, newProgress);
                }
                super.onProgressChanged(webview, newProgress);
            }
        });

        final WebSettings webSettings = getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        // LOAD_NO_CACHE makes every load skip the cache and fetch from the network, so page
        // updates show up without clearing anything.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // only the H5 pages' own host gets JavaScript and the bridge; other links open outside
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(h5Base()).getHost())) {
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // no app opens this link
                }
                return true;
            }
            // Same-host links are loaded by hand rather than by returning false, because only this
            // way can the loginSource header be attached; returning true stops the WebView's own
            // load of the same URL.
            Map<String, String> additionalHttpHeaders = new HashMap<String, String>();
            additionalHttpHeaders.put("loginSource", "1");
            view.loadUrl(url, additionalHttpHeaders);

            return true;
        }
    }

    public void h5LoadUrl(String url, String publishId, String rentType, String payWay, String contractId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginSource", "1");
        loadUrl(H5Url(url, publishId, rentType, payWay, contractId), map);
    }

    /**
     * Builds base + url, appends apptoken only when a memberId is stored, then adds page-specific
     * parameters, each prefixed with an ampersand; when no token was added, the first ampersand
     * becomes a question mark. For url qrcode, publishId 7 and memberId 0, base +
     * qrcode&publishId=7 becomes base + qrcode?publishId=7; with a member it is base +
     * qrcode?apptoken=<encoded token>&publishId=7. For an unknown page type the bare url argument
     * comes back, without the base or token.
     */
    public String H5Url(String url, String publishId, String rentType, String payWay, String contractId) {
        String baseurl = h5Base();
        SpTools spTools = SpTools.getInstance(mContext);
        try {
            if (spTools.getLong("memberId") == 0) {
                baseurl = baseurl + url;
            } else {
                String token = spTools.getString("token");
                baseurl = baseurl + url + "?apptoken=" + URLEncoder.encode(token, "UTF-8");
            }
            if ("qrcode".equals(url)) {
                baseurl = baseurl + "&publishId=" + publishId;
            } else if ("signContract".equals(url)) {
                baseurl = baseurl + "&publishId=" + publishId + "&rentType=" + rentType + "&payWay=" + payWay + "&contractId=" + contractId;
            } else if ("signOwnerContract".equals(url)) {
                // For this page the contract id is taken from the rentType argument.
                baseurl = baseurl + "&publishId=" + publishId + "&contractId=" + rentType;
            } else if ("register".equals(url)||"couponHelp".equals(url)) {
                // these pages take no extra parameters
            } else if ("consignation".equals(url)||"guarantee".equals(url)) {
                baseurl = baseurl + "&id=" + publishId;
            } else if ("viewContract".equals(url) || "viewOwnerContract".equals(url)) {
                baseurl = baseurl + "&contractId=" + publishId;
            } else {
                // unknown page types are returned unchanged
                return url;
            }
            if (!baseurl.contains("?")) {
                baseurl = baseurl.replaceFirst("&", "?");
            }
        } catch (Exception e) {
            // If a step fails partway, the stack trace is printed and the partly built string is
            // still returned.
            e.printStackTrace();
        }
        Log.i("h5", "H5Url: " + url);
        return baseurl;
    }

    /**
     * The base comes from the system property zixuan.h5url, with a built-in default. It is used
     * both to build URLs and for the host check in shouldOverrideUrlLoading, so the two stay in
     * step.
     */
    private static String h5Base() {
        return System.getProperty("zixuan.h5url", "https://m.rental.example/");
    }

    /**
     * H5页面调用android方法
     */
    final class YRWJavaScriptInterface {
        /**
         * Bridge methods run on the WebView's JavaBridge thread, not the UI thread, so listener
         * code that touches views has to post to the main thread.
         */
        @JavascriptInterface
        public void ToActivity(String invokeMethod, String invokeParameters) {
            if (webViewListener != null) {
                webViewListener.ToActivity(invokeMethod, invokeParameters);
            }
        }

        @JavascriptInterface
        public void GetEvent(String invokeMethod, String isNeedRealName, String invokeParameters) {
            if (webViewListener != null) {
                webViewListener.GetEvent(invokeMethod, isNeedRealName, invokeParameters);
            }
        }

        @JavascriptInterface
        public void CallBack(String type, String message) {
            if (webViewListener != null) {
                webViewListener.CallBack(type, message);
            }
        }
    }

    /**
     * Only one listener is held: a later call replaces it, and passing null silences both bridge
     * calls and progress reports.
     */
    public void setWebViewListener(H5WebView.WebViewListener listener) {
        this.webViewListener = listener;
    }

    public interface WebViewListener {
        void ToActivity(String invokeMethod, String invokeParameters);

        void GetEvent(String invokeMethod, String isNeedRealName, String invokeParameters);

        void CallBack(String url, String message);

        void ProgressChanged(WebView view, int newProgress);
    }

}
