/*
 * Validates and saves the user's order-matching settings: accepted categories, time slots and a
 * maximum distance. demandConfig rejects an empty type list, an empty time list or a zero distance
 * with a warning. Otherwise it turns the categories into a comma-separated id string and the slots
 * into a JSON array. It then posts both with the distance and calls saveSuccess on success.
 */
package com.dw.cqbbj.presenter;

import android.text.TextUtils;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.FirstType;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface OrderMatchCollection {

    interface View extends BaseView{
        void saveSuccess();
    }

    class Presenter extends BasePresenter<View> {
        public void demandConfig(String distance, List<FirstType> typeList, List<String> timeList){
            // Checks run in this order and stop at the first failure, so only one warning is
            // shown. Distance is compared as text: an empty value or exactly "0" is rejected, but
            // "0.0" passes.
            if(typeList == null || typeList.size() <= 0)
                mView.showWarningMessage("请添加匹配类型");
            else if(timeList == null || timeList.size() <= 0)
                mView.showWarningMessage("请添加匹配时间段");
            else if(TextUtils.isEmpty(distance) || TextUtils.equals("0", distance))
                mView.showWarningMessage("匹配距离不能为0km");
            else{
                StringBuilder stringBuilder = new StringBuilder();
                if(typeList != null && typeList.size() >= 0){
                    for (FirstType itemtype : typeList){
                        // A comma goes before every id. For ids 3 and 7 the builder holds ",3,7",
                        // and substring(1, ...) removes the leading comma when the map is filled,
                        // giving "3,7".
                        stringBuilder.append(",").append(itemtype.id);
                    }
                }
                JSONArray jsonArray = new JSONArray();
                if(timeList != null && timeList.size() >= 0){
                    for (String timeSlot : timeList){
                        try {
                            JSONObject jsonObject = new JSONObject();
                            // Each slot is split on a hyphen: "08:00-12:00" becomes
                            // {"start":"08:00","end":"12:00"}. Every slot needs a hyphen because
                            // index 1 of the split result is read, and the catch below covers only
                            // JSONException.
                            jsonObject.put("start", timeSlot.split("-")[0]);
                            jsonObject.put("end", timeSlot.split("-")[1]);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("category", TextUtils.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString().substring(1,stringBuilder.toString().length()));
                map.put("time", jsonArray.toString());
                map.put("distance", distance);

                ServiceFactory.createService(FactoryInters.class).demandConfig(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object data) {
                                mView.saveSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }
}
