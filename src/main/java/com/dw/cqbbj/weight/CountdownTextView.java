/*
 * Shows a label followed by the time left until a deadline, refreshed once a second by a
 * main-looper Handler until the deadline passes. Callers chain setTextValue and setTimestamp, then
 * call start. Each tick recomputes the remaining time, formats it and posts the next tick one
 * second later. The isRun flag, shared by start, stop, the attach callbacks and the handler,
 * decides whether a tick reschedules and whether re-attaching resumes.
 */
package com.dw.cqbbj.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Des: 用于显示倒计时的TV
 */
@SuppressLint("AppCompatCustomView")
public class CountdownTextView extends TextView {
    private String textValue = "";
    private long timestamp = 0;
    private SimpleDateFormat format;
    private boolean isRun = false;
    private OnTimeOutListener onTimeOutListener;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置显示的文本
     */
    public CountdownTextView setTextValue(String s) {
        textValue = s;
        return this;
    }

    /**
     * 设置截止时间戳，单位ms、格式（默认mm:ss）
     */
    public CountdownTextView setTimestamp(long timestamp, String format) {
        this.timestamp = timestamp;
        // A null or empty pattern falls back to mm:ss, which drops hours: 3,725,000 ms left shows
        // as "02:05", so longer countdowns need a pattern with HH.
        this.format = new SimpleDateFormat(TextUtils.isEmpty(format) ? "mm:ss" : format);
        // The remaining time is a duration, so no time zone offset may be added to it.
        this.format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return this;
    }

    public CountdownTextView setOnTimeOutListener(OnTimeOutListener onTimeOutListener) {
        this.onTimeOutListener = onTimeOutListener;
        return this;
    }

    public void start() {
        // The guard keeps a second start from launching a parallel tick chain, and removing
        // pending messages first leaves exactly one tick queued.
        if (!isRun) {
            isRun = true;
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
    }

    public void stop() {
        isRun = false;
        handler.removeMessages(0);
    }

    public boolean isRun() {
        return isRun;
    }

    /**
     * Ticks stop while the view is off the window and go on when it is back, so a closed screen
     * is not kept ticking.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isRun) {
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (isRun) {
                        // The remaining time comes from the wall clock on every tick, so late
                        // ticks do not add up. setTimestamp must have run first, because format is
                        // used here.
                        long intervalTime = timestamp - System.currentTimeMillis();
                        if (intervalTime > 0) {
                            setText(textValue + " " + format.format(intervalTime));
                            handler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            //倒计时结束
                            if (onTimeOutListener != null) {
                                onTimeOutListener.onTimeOut();
                            }
                            setText(textValue + " （已超时）");
                            // isRun stays true after a time-out, so re-attaching the view runs one
                            // more tick, which calls onTimeOut again.
                            handler.removeMessages(0);
                        }
                    } else {
                        if (onTimeOutListener != null) {
                            onTimeOutListener.onTimeStop();
                        }
                    }

            }
        }
    };

    public interface OnTimeOutListener {
        void onTimeOut();

        void onTimeStop();
    }
}
