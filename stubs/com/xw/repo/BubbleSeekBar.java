package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * Stand-in for the BubbleSeekBar widget, on the platform SeekBar (range from android:max, 0..100
 * when not given): whole-number progress, with the current value drawn above the thumb.
 */
public class BubbleSeekBar extends SeekBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setColor(0xff666666);
        paint.setTextAlign(Paint.Align.CENTER);
        // 顶部留出数值文字的位置
        setPadding(getPaddingLeft(), getPaddingTop() + (int) paint.getTextSize(), getPaddingRight(), getPaddingBottom());
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    /** 气泡不浮在窗口上，滚动后无需校正位置 */
    public void correctOffsetWhenContainerOnScrolling() {
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (getMax() > 0 ? width * getProgress() / (float) getMax() : 0);
        canvas.drawText(String.valueOf(getProgress()), x, getPaddingTop() - paint.descent(), paint);
    }
}
