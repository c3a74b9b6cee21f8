package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Stand-in for the AgentWeb library, over android.webkit.WebView: the builder puts a WebView
 * (JavaScript on, the given JavaScript interface added) into the parent, go loads the URL, a
 * failed main-frame load shows the error layout (its click view, if any, reloads), back steps
 * through the page history, and the life cycle hands on to the WebView.
 */
public class AgentWeb {
    public enum SecurityType {
        STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private View errorView;
    private final WebLifeCycle lifeCycle = new WebLifeCycle();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private AgentWeb(final Builder b) {
        activity = b.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        if (b.jsName != null)
            webView.addJavascriptInterface(b.jsObject, b.jsName);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (b.client != null && b.client.shouldOverrideUrlLoading(view, url))
                    return true;
                String scheme = Uri.parse(url).getScheme();
                if (!b.interceptUnknown || "http".equals(scheme) || "https".equals(scheme))
                    return false;
                // 其他 Scheme：有应用能打开就交给它，否则拦截
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(activity.getPackageManager()) != null)
                    activity.startActivity(intent);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (b.client != null)
                    b.client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (b.client != null)
                    b.client.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (b.client != null)
                    b.client.onReceivedError(view, errorCode, description, failingUrl);
                showError(b.errorLayout, b.errorClickId);
            }
        });
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        b.parent.addView(frame, b.params);
    }

    private void showError(int layout, int clickId) {
        if (layout == 0)
            return;
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(layout, frame, false);
            frame.addView(errorView);
            View click = clickId == -1 ? null : errorView.findViewById(clickId);
            if (click != null)
                click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        webView.reload();
                    }
                });
        }
        errorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            frame.removeAllViews();
            webView.destroy();
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int errorLayout;
        private int errorClickId = -1;
        private String jsName;
        private Object jsObject;
        private WebViewClient client;
        private boolean interceptUnknown;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** 不显示加载进度条（本替身本来就没有） */
        public Builder closeIndicator() {
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        /**
         * The controller argument is ignored in this stub, so nothing custom is installed. In
         * AgentWeb, the given controller takes the place of the default one that shows the web
         * page's dialogs and messages.
         */
        public Builder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            jsName = name;
            jsObject = object;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknown = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
