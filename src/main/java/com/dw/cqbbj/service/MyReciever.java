/*
 * Handles push-notification broadcasts, and acts only on the notification-opened action. It parses
 * the JSON extra to get a numeric type and a relation id. It then retargets the incoming intent to
 * the screen that matches that type and starts it. Any type without its own case fetches the
 * message detail for the relation id and shows its content in WebActivity. If the JSON cannot be
 * parsed, the exception is printed and nothing opens.
 */
package com.dw.cqbbj.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.MessageDetailBean;
import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.home.NeedsDetailAty;
import com.dw.cqbbj.ui.mine.energyintegral.EnergyIntegralActivity;
import com.dw.cqbbj.ui.mine.friend.FriendsActivity;
import com.dw.cqbbj.ui.mine.info.AuthenticationActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpDetailsActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpMeDetailsActivity;
import com.dw.cqbbj.ui.mine.property.wallet.WalletActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseDetailsActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.log.DepotExchangeDetailsActivity;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReciever extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // When the extra is missing, this fallback text is not JSON, so new JSONObject throws and
        // the catch block below handles it.
        String extra = bundle.getString("cn.jpush.android.EXTRA", "msg no extra ");
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            try {

                JSONObject jsonObject = new JSONObject(extra);
                // getInt and getString throw when a key is absent. Both type and relation_id are
                // therefore required, even for types that never use the id (3, 5, 6, 9, 11).
                int type = jsonObject.getInt("type");
                String id = jsonObject.getString("relation_id");
                // A receiver's context is not an activity, so starting an activity needs
                // FLAG_ACTIVITY_NEW_TASK. The same intent is reused with setClass, so its original
                // extras also reach the target screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switch (type) {
                    case 3:
                        //修改真实信息
                        intent.setClass(context, AuthenticationActivity.class);
                        context.startActivity(intent);
                        break;
                    // Types 5 and 9 open the same WalletActivity and differ only in headerIndex:
                    // WALLET here, INTEGRAL for type 9.
                    case 5:
                        //钱包
                        intent.setClass(context, WalletActivity.class);
                        intent.putExtra("headerIndex", WalletActivity.WALLET);
                        context.startActivity(intent);
                        break;
                    case 6:
                        //积分
                        intent.setClass(context, EnergyIntegralActivity.class);
                        // Passes a fixed type of 1, plus the signed-in user's info from
                        // LoginManager.
                        intent.putExtra("type", 1);
                        intent.putExtra("userinfo", LoginManager.getInstance().getUserInfoBean());
                        context.startActivity(intent);
                        break;
                    // Types 7 and 8 differ only in the target activity, and both pass the relation
                    // id as "id".
                    case 7:
                        //订单详情
                        intent.setClass(context, OrderHelpDetailsActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                        break;
                    case 8:
                        //订单详情
                        intent.setClass(context, OrderHelpMeDetailsActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                        break;
                    case 9:
                        //钱包
                        intent.setClass(context, WalletActivity.class);
                        intent.putExtra("headerIndex", WalletActivity.INTEGRAL);
                        context.startActivity(intent);
                        break;
                    case 10:
                        //需求详情
                        intent.setClass(context, NeedsDetailAty.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                        break;
                    case 11:
                        intent.setClass(context, FriendsActivity.class);
                        intent.putExtra("type", FriendsActivity.FANS);
                        context.startActivity(intent);
                        break;
                    case 13:
                        //仓库详情
                        intent.setClass(context, WarehouseDetailsActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                        break;
                    case 14:
                        //仓库碎片兑换记录详情
                        intent.setClass(context, DepotExchangeDetailsActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                        break;
                    // Covers every type not listed above, including 1, 2, 4 and 12. For example,
                    // type 12 with relation_id "x" requests msgDetail("x") and then opens
                    // WebActivity with the title 消息详情 and the returned content.
                    default:
                        ServiceFactory.createService(FactoryInters.class)
                                .msgDetail(id)
                                .compose(new DefaultTransformer<>())
                                .subscribe(new CommonSubscriber<MessageDetailBean>() {
                                    @Override
                                    public void onNext(MessageDetailBean data) {
                                        WebActivity.start(context,"消息详情", data.getContent());
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        super.onError(ex);
                                    }
                                });
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
