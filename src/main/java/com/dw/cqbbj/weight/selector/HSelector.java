/*
 * Static helpers that build and show AlertDialog and TimePickerDialog instances and report back
 * through the nested listener interfaces. The choose overloads narrow down to one full version.
 * The password flow shares finishPassword between its button and its text watcher. The time-frame
 * flow chains two time pickers.
 */
package com.dw.cqbbj.weight.selector;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.loper7.base.utils.DisplayUtil;

import java.util.Locale;

/**
 * 常用对话框：确认、提示、支付密码、时间段选择
 */
public class HSelector {

    /**
     * 确认框（取消/确定）
     */
    public static void choose(Context context, String message, DialogListener.OnClick ok) {
        // Defaults the button labels to cancel and confirm.
        choose(context, message, "取消", "确定", ok);
    }

    public static void choose(Context context, String message, String cancelText, String okText, DialogListener.OnClick ok) {
        // The dialog can be dismissed with back or an outside tap, and cancelling gives no
        // callback.
        choose(context, true, message, cancelText, okText, ok, null);
    }

    /**
     * @param cancelable false 时只能点按钮关闭
     */
    public static void choose(Context context, boolean cancelable, String message, String cancelText, String okText,
                              DialogListener.OnClick ok, DialogListener.OnClick cancel) {
        // ok is called without a null check, so it must not be null, while cancel may be.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, (dialog, which) -> {
                    if (cancel != null) {
                        cancel.onClick();
                    }
                })
                .setPositiveButton(okText, (dialog, which) -> ok.onClick())
                .show();
    }

    /**
     * 只有一个“确定”的提示框
     */
    public static void alert(Context context, String message) {
        // A null listener on the button means a tap only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    public static void payPassword(Context context, DialogListener.OnPassword listener) {
        // Uses the standard title asking for the pay password.
        addPayPassword(context, "请输入支付密码", listener);
    }

    /**
     * 输入6位数字支付密码：输满6位或点“确定”时关闭并回调，“忘记密码”回调 onForget
     */
    public static void addPayPassword(Context context, String title, DialogListener.OnPassword listener) {
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input at six digits, so the watcher never sees more than six
        // characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        editText.setGravity(Gravity.CENTER);
        editText.setHint("6位数字支付密码");
        FrameLayout layout = new FrameLayout(context);
        // 20dp on the sides, half of that on top, and none below, so the field sits under the
        // title.
        int padding = DisplayUtil.dip2px(context, 20);
        layout.setPadding(padding, padding / 2, padding, 0);
        layout.addView(editText);

        // The positive button gets a null listener here and is rewired after show, because
        // getButton returns a button only once the dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("忘记密码", (d, which) -> listener.onForget())
                .setPositiveButton("确定", null)
                .show();
        // 不足6位时“确定”不关闭对话框
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // A tap with fewer than six digits only shows a toast, and the dialog stays open.
            if (!finishPassword(dialog, editText, listener)) {
                Toast.makeText(context, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
            }
        });
        // Typing the sixth digit completes the entry without a tap on the confirm button.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The result is ignored here: a short entry simply waits for more input.
                finishPassword(dialog, editText, listener);
            }
        });
    }

    private static boolean finishPassword(AlertDialog dialog, EditText editText, DialogListener.OnPassword listener) {
        String pwd = editText.getText().toString();
        // The length must be exactly six. An empty field fails here as well.
        if (pwd.length() != 6) {
            return false;
        }
        // The isShowing check makes sure the password is passed on once, even if both the watcher
        // and the button reach this point.
        if (dialog.isShowing()) {
            dialog.dismiss();
            listener.onPasswordFinish(dialog, pwd);
        }
        return true;
    }

    /**
     * 依次选择开始和结束时间（HH:mm），初始值为 start、end
     */
    public static void chooseTimeFrame(Context context, String start, String end, DialogListener.OnChooseTime listener) {
        // The end picker opens only after a start time has been set. Backing out of the first
        // picker means the listener is never called.
        chooseTime(context, "开始时间", start, startTime ->
                chooseTime(context, "结束时间", end, endTime -> listener.onChooseTime(startTime, endTime)));
    }

    private static void chooseTime(Context context, String title, String time, OnTime onTime) {
        // time must be an hour and a minute split by a colon, such as 8:30. Otherwise parseInt or
        // the array index throws before any dialog is shown.
        String[] hm = time.split(":");
        // The callback pads both values, so 9 and 5 become 09:05.
        TimePickerDialog dialog = new TimePickerDialog(context,
                (view, hour, minute) -> onTime.onTime(String.format(Locale.CHINA, "%02d:%02d", hour, minute)),
                Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true);
        dialog.setTitle(title);
        dialog.show();
    }

    private interface OnTime {
        void onTime(String time);
    }

    public interface DialogListener {
        interface OnClick {
            void onClick();
        }

        interface OnPassword {
            void onPasswordFinish(AlertDialog dialog, String pwd);

            void onForget();
        }

        interface OnChooseTime {
            void onChooseTime(String startTime, String endTime);
        }
    }
}
