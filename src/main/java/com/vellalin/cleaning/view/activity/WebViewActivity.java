/*
 * Shows a web page passed in through intent extras inside a WebView, with a title bar and back
 * navigation within the page. The goIntent overloads put the title, the URL and one option under
 * the EXTRA_ keys, and initData reads them back. If the URL is null or empty, initData shows a
 * toast and closes the screen. A loading dialog is raised before loadUrl and hidden by the chrome
 * client once progress reaches 100. The on-screen back icon and the back key step back through
 * page history before leaving.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.utils.ToastUtil;

public class WebViewActivity extends BaseActivity {
    /**
     * These keys are shared by goIntent, which writes them, and initData, which reads them.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_SHOW_SHARE = "extra_show_share";
    private static final String EXTRA_BACK = "extra_back";
    private static final String EXTRA_SHOW_TYPE = "extra_show_type";
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.web_tv_title)
    TextView tv_title;
    private String title;
    private String url;
    private int back = 1;
    private int memberType = 0;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void initView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing cached pages.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("shouldOverrideUrl", "shouldOverrideUrlLoading: " + url);
                // tel: is matched anywhere in the URL string, and returning true keeps the WebView
                // from loading that URL.
                if (url.contains("tel:")) {
                    return true;
                } else {
                    view.loadUrl(url);
                    return false;
                }
            }
        });
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        memberType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, 0);
        url = getIntent().getStringExtra(EXTRA_URL);
        back = getIntent().getIntExtra(EXTRA_BACK, 1);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(this, "参数错误");
            finish();
            return;
        }
        Log.i("initData", "initData: " + url);
        // With no title extra the URL itself is shown, so goIntent(context, null, u) titles the
        // page u.
        title = title == null ? url : title;
        showDialog();
        mWebView.loadUrl(url);
        tv_title.setText(title);
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress runs from 0 to 100 for each page, so the dialog raised in initData is
            // hidden once the first page finishes.
            if (newProgress == 100) {
                hiddenDialog();
            }
        }
    };


    @OnClick({R.id.web_back_icon})
    public void onClick(View v) {
        if (v.getId() == R.id.web_back_icon) {
            // If there is page history the icon goes back one page; otherwise it closes the
            // screen.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //点击回退按钮
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        // Back with no page history, and every other key, falls through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Teardown happens before super.onDestroy. The chrome client is detached first, so no
        // progress callback reaches hiddenDialog during it.
        mWebView.setWebChromeClient(null);
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

    public static void goIntent(Context context, String title, String url) {
        // This overload delegates with showShare false.
        goIntent(context, title, url, false);
    }

    /**
     * The int goes under EXTRA_SHOW_TYPE, which initData reads into memberType; EXTRA_SHOW_SHARE
     * is not set.
     */
    public static void goIntent(Context context, String title, String url, int type) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_TYPE, type);
        context.startActivity(intent);
    }

    public static void goIntent(Context context, String title, String url, boolean showShare) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_SHARE, showShare);
        context.startActivity(intent);
    }
}
