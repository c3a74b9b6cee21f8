/*
 * Bridge object for WebView JavaScript. Only methods marked @JavascriptInterface can be called
 * from page script, and each one opens a native screen from the held Activity using request code
 * 0.
 */
package com.dw.cqbbj;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.dw.cqbbj.ui.login.LoginAty;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseActivity2;
import com.dw.cqbbj.ui.piece.PieceMarketAty;

public class JavaScriptinterface {

    Activity activity;

    public JavaScriptinterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * 跳转配件库
     */
    @JavascriptInterface
    public void toPartLibrary() {
        Intent intent = new Intent(activity, WarehouseActivity2.class);
        // The "from" extra set to "web" marks this launch as coming from the web page.
        intent.putExtra("from", "web");
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 跳转配件市场
     */
    @JavascriptInterface
    public void toPartMarket() {
        Intent intent = new Intent();
        // The part market needs a session, so without one the login screen opens instead, with the
        // same request code.
        if (LoginManager.getInstance().isLogin()) {
            intent.setClass(activity, PieceMarketAty.class);
        } else {
            intent.setClass(activity, LoginAty.class);
        }

        activity.startActivityForResult(intent, 0);
    }
}
