/*
 * Static helpers that turn the numeric gender and order-status codes into an icon on an ImageView
 * or into a display label.
 */
package com.dw.cqbbj.util;

import android.view.View;
import android.widget.ImageView;

import com.dw.cqbbj.Constants;
import com.dw.cqbbj.R;

public class GeneralUtils {


    // 男 女 保密（1男2女0保密）
    public static void setGenderImage(int gender,ImageView image) {
        // A code that matches no case leaves the image's visibility and picture as they were.
        switch (gender) {
            case Constants.UserGender.SECRET:
                image.setVisibility(View.GONE);
                break;
            case Constants.UserGender.MAN:
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.ic_home_man);
                break;
            case Constants.UserGender.WOMEN:
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.ic_home_woman);
                break;
        }
    }
    public static String getGenderText(int gender) {
        String genderText = "";
        switch (gender) {
            case Constants.UserGender.SECRET:
                genderText = "保密";
                break;
            case Constants.UserGender.MAN:
                genderText = "男";
                break;
            case Constants.UserGender.WOMEN:
                genderText = "女";
                break;
            // Any unknown gender code gets the same label as the secret code.
            default:
                genderText = "保密";
                break;
        }
        return genderText;
    }

    //订单状态：1-未支付；2-匹配；3-进行中；4-待评价；5-已完成；6-已关闭
    public static String getOrderStatusText(int status){
        String text;
        switch (status){
            case 1: text = "未支付";
                break;
            case 2: text = "匹配中";
                break;
            case 3: text = "进行中";
                break;
            case 4: text = "待评价";
                break;
            case 5: text = "已完成";
                break;
            case 6: text = "订单关闭";
                break;
                // Any status outside 1..6 gets the label 未知 (unknown).
                default: text = "未知";
                break;
        }
        return text;
    }


}
