/*
 * Shows a WebView that loads either a URL or an HTML string taken from the Intent. The title bar
 * shows the "title" extra, or the page's own title when that extra is empty. The start overloads
 * only build and launch the Intent. initView reads the fields that initData fills, so initData has
 * to run first.
 */
package com.dw.cqbbj.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dw.cqbbj.R;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.BackHelper;
import com.loper7.layout.TitleBar;

/**
 * 网页：打开网址（标题取网页标题），或显示一段 HTML 内容（标题由调用方给出）
 */
public class WebActivity extends BaseActivity {

    private TitleBar titleBar;
    private WebView webView;
    private String title;
    private String url;
    private String content;

    /**
     * Launches through BackHelper.forward with its Context, so the new-task flag logic in the
     * private start is not applied on this path.
     */
    public static void start(BackHelper backHelper, String url) {
        Intent intent = new Intent(backHelper.getContext(), WebActivity.class);
        intent.putExtra("url", url);
        backHelper.forward(intent);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        start(context, intent);
    }

    public static void start(Context context, String title, String htmlContent) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", htmlContent);
        start(context, intent);
    }

    /**
     * 从非 Activity（如广播接收器）启动时需要新任务栈
     */
    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity Context such as an Application or a receiver
        // without FLAG_ACTIVITY_NEW_TASK throws AndroidRuntimeException.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        // A URL-only start leaves title and content null; an HTML start leaves url null. The null
        // extras choose the branches taken later in initView.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        webView = findViewById(R.id.webView);
        // For a URL start the title is null here, and the bar is then filled from onReceivedTitle
        // once the page reports its title.
        titleBar.setTitleText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // 没有指定标题时用网页标题
                if (TextUtils.isEmpty(title)) {
                    titleBar.setTitleText(pageTitle);
                }
            }
        });
        // Content takes priority when both extras are present, so an HTML start never calls
        // loadUrl with its null url.
        if (content != null) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still holds it, so
        // its internal resources are released with the page.
        webView.destroy();
        super.onDestroy();
    }
}
