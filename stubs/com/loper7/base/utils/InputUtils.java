package com.loper7.base.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Stand-in for the loper7 base library: input limits.
 */
public class InputUtils {

    /**
     * 金额输入：数字，最多两位小数
     */
    public static void setLimitInputDecimal(EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }
}
