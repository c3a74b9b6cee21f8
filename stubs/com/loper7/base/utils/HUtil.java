package com.loper7.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Stand-in for the loper7 base library: small view and text helpers.
 */
public class HUtil {

    /**
     * 控件的文字（去掉首尾空格）
     */
    public static String ValueOf(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 给 TextView 设置一侧图片；side 0 左 1 上 2 右 3 下，drawableRes 为 0 时清除，padding 单位 dp
     */
    public static void setTextViewDrawable(Context context, TextView view, int drawableRes, int side, int padding) {
        Drawable[] drawables = new Drawable[4];
        if (drawableRes != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawables[side] = drawable;
        }
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        view.setCompoundDrawablePadding(DisplayUtil.dip2px(context, padding));
    }

    /**
     * 金额保留两位小数，空值为 "0.00"
     */
    public static String double2String(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
