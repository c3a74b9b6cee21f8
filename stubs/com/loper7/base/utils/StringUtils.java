package com.loper7.base.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the loper7 base library: time text and masking of private data.
 */
public class StringUtils {

    /**
     * 毫秒时间 → "yyyy-MM-dd HH:mm"
     */
    public static String getTimeMin(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 姓名只显示最后一个字，如 "张三丰" → "**丰"
     */
    public static String privateRealName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        return stars(name.length() - 1) + name.substring(name.length() - 1);
    }

    /**
     * 身份证号只显示前 4 位和后 4 位
     */
    public static String privateIdentificationCard(String code) {
        if (TextUtils.isEmpty(code) || code.length() <= 8) {
            return code;
        }
        return code.substring(0, 4) + stars(code.length() - 8) + code.substring(code.length() - 4);
    }

    private static String stars(int n) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < n; i++) {
            builder.append('*');
        }
        return builder.toString();
    }
}
