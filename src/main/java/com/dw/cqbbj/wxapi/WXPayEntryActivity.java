/*
 * Receives the WeChat Pay result. On creation or a new intent, the intent is passed to the WeChat
 * API, which calls back onResp. A successful pay is stored in shared preferences, any other result
 * shows a toast, and the activity then finishes.
 */
package com.dw.cqbbj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dw.cqbbj.Constants;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：支付成功时记下 we_pay_result，发起支付的页面在 onResume 中读取
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API needs the app id to recognise intents sent back by WeChat.
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // 不是微信的回调时直接关闭
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 成功；-1 错误，-2 用户取消
            if (resp.errCode == 0) {
                // A true WE_PAY_RESULT flag is the only record of success that this class leaves.
                SharedPreferencesUtils.setParam(Constants.WE_PAY_RESULT, true);
            } else {
                Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
            }
        }
        // This activity has no screen of its own, so it always finishes after handling one
        // response.
        finish();
    }
}
