/*
 * Runs a countdown on a TextView, such as a resend-code button. Each tick makes the view
 * unclickable and shows the whole seconds left in gray, and the finish callback restores the
 * resend label, clickability and accent colour. The caller must call start() and choose the total
 * length and tick interval.
 */
package com.dw.cqbbj.util;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.dw.cqbbj.App;
import com.dw.cqbbj.R;

public class VerifyCodeTimerUtils extends CountDownTimer {

    /**
     * 用于显示倒计时时间的文本视图
     */
    private TextView mTextView;

    private VerifyCodeTimerUtils verifyCodeTimerUtils;

    /**
     * 构造方法
     *
     * @param textView           用于显示倒计时时间的文本视图
     * @param millisInFuture     从发送成功到结束的的时间长度
     * @param countDownInterval  间隔时间
     */
    public VerifyCodeTimerUtils(TextView textView, long millisInFuture,
                                long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    /**
     * 倒计时过程中的回调
     */
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);

        long time;
        // Adding 100 ms before the integer division rounds up ticks that arrive slightly early:
        // 2950 ms gives 3050 / 1000 = 3. Anything under 900 ms would give 0, so 1 is shown instead
        // and the label never reads 0 seconds.
        if ((millisUntilFinished+100L)/1000L < 1){
            time = 1L;
        }else {
            time = (millisUntilFinished+100L)/1000L;
        }

        mTextView.setText(time + "秒");
        mTextView.setTextColor(ContextCompat.getColor(App.getInstance().getApplicationContext(), R.color.colorTextGray));
    }

    /**
     * 倒计时结束的回调
     */
    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setTextColor(ContextCompat.getColor(App.getInstance().getApplicationContext(), R.color.colorAccent));
    }

}
