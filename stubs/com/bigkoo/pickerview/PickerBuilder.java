/*
 * Holds the builder fields both pickers share and builds their dialog: a title bar with cancel,
 * title and submit above a row of platform NumberPicker wheels, pinned to the bottom of the window
 * at full width.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the picker view library: what both pickers' builders share, and the bottom dialog
 * (cancel, title, submit over a row of NumberPicker wheels) they show.
 */
class PickerBuilder<B extends PickerBuilder<B>> {
    final Context context;
    String cancelText = "取消", submitText = "确定", titleText = "";
    int titleSize = 16, buttonSize = 15, contentSize = 15;
    int titleColor = 0xff000000, submitColor = 0xff057dff, cancelColor = 0xff057dff;
    int titleBgColor = 0xfff5f5f5, bgColor = 0xffffffff, centerColor = 0xff2a2a2a;
    boolean outSideCancelable = true;

    PickerBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setCancelText(String text) {
        cancelText = text;
        return self();
    }

    public B setSubmitText(String text) {
        submitText = text;
        return self();
    }

    public B setTitleText(String text) {
        titleText = text;
        return self();
    }

    public B setTitleSize(int size) {
        titleSize = size;
        return self();
    }

    public B setTitleColor(int color) {
        titleColor = color;
        return self();
    }

    public B setSubmitColor(int color) {
        submitColor = color;
        return self();
    }

    public B setCancelColor(int color) {
        cancelColor = color;
        return self();
    }

    public B setTitleBgColor(int color) {
        titleBgColor = color;
        return self();
    }

    public B setBgColor(int color) {
        bgColor = color;
        return self();
    }

    public B setTextColorCenter(int color) {
        centerColor = color;
        return self();
    }

    public B setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return self();
    }

    /** 一个滚轮，后面跟着单位文字（为空时不加） */
    NumberPicker wheel(LinearLayout row, String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker accepts a text color and size only from API 29. On older Android, the
        // center color and content size set here leave the wheel text at platform defaults, unlike
        // the library, whose own wheel view draws them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(centerColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSize, context.getResources().getDisplayMetrics()));
        }
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && label.length() > 0)
            row.addView(text(label, contentSize, centerColor));
        return picker;
    }

    /** 设定滚轮的选项；没有选项时放一个空白项 */
    void fill(NumberPicker picker, List<?> items, int selected, boolean cyclic) {
        String[] values = new String[Math.max(1, items == null ? 0 : items.size())];
        for (int i = 0; i < values.length; i++)
            values[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }

    /** 底部对话框：上面是取消、标题、确定，下面是滚轮行 */
    Dialog dialog(LinearLayout wheels, final View.OnClickListener onSubmit) {
        final Dialog dialog = new Dialog(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(titleBgColor);
        TextView cancel = text(cancelText, buttonSize, cancelColor);
        TextView title = text(titleText, titleSize, titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(submitText, buttonSize, submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit.onClick(v);
                dialog.dismiss();
            }
        });
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        wheels.setBackgroundColor(bgColor);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(bgColor));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private TextView text(String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }
}
