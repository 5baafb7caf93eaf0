/*
 * Displays a web page inside the app, reached through startActivityA or the router path. initView
 * sets the toolbar title and configures the WebView with JavaScript and DOM storage. initData then
 * loads the URL extra, and onDestroy tears down the WebView.
 */
package com.galtavel.hhbshop.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.utils.SGUtils;

/**
 * Shows the page of the "weburl" extra in a WebView, under the "title" extra. Links open in the
 * same WebView.
 */
@Route(path = "/app/WebActivity")
public class WebActivity extends BaseActivity {

    private WebView webView;

    /** Opens url under title; from a non-activity context the screen starts in a new task. */
    public static void startActivityA(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("weburl", url);
        intent.putExtra("title", title);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an activity, such as the application or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing title extra leaves the toolbar title empty instead of passing null.
        SGUtils.Texts(getToolbarTitle(), title == null ? "" : title);
        SGUtils.Show(true, getToolbarTitleBack());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, the WebView would hand link clicks to another app instead of
        // loading them itself.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("weburl");
        // With no URL extra, nothing is loaded and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
