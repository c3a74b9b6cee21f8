/*
 * Shows a bottom dialog of five NumberPicker wheels, from year down to minute, clamped to the
 * range set. Any change re-clamps the whole time. Seconds are always 0.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the picker view library: a bottom dialog with year, month, day, hour and minute
 * NumberPicker wheels, kept within the range given (either order of the two dates); submit
 * reports the chosen time (seconds 0).
 */
public class TimePickerView {
    /** 只有年月日时分一种 */
    public enum Type {
        YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[5];
    private final Dialog dialog;
    private final Calendar min = Calendar.getInstance(), max = Calendar.getInstance();

    private TimePickerView(final Builder b) {
        builder = b;
        min.set(1900, 0, 1, 0, 0, 0);
        max.set(2100, 11, 31, 23, 59, 0);
        if (b.start != null && b.end != null) {
            boolean reversed = b.start.after(b.end);
            min.setTimeInMillis((reversed ? b.end : b.start).getTimeInMillis());
            max.setTimeInMillis((reversed ? b.start : b.end).getTimeInMillis());
        }
        LinearLayout row = new LinearLayout(b.context);
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                select(read());
            }
        };
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = b.wheel(row, b.labels[i]);
            wheels[i].setOnValueChangedListener(change);
        }
        select(b.date == null ? Calendar.getInstance() : b.date);
        dialog = b.dialog(row, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.listener.onTimeSelect(read().getTime(), v);
            }
        });
    }

    /** 把时间限制在范围内并显示到各滚轮上 */
    private void select(Calendar time) {
        Calendar c = (Calendar) (time.before(min) ? min : time.after(max) ? max : time).clone();
        set(wheels[0], min.get(Calendar.YEAR), max.get(Calendar.YEAR), c.get(Calendar.YEAR));
        set(wheels[1], 1, 12, c.get(Calendar.MONTH) + 1);
        set(wheels[2], 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
        set(wheels[3], 0, 23, c.get(Calendar.HOUR_OF_DAY));
        set(wheels[4], 0, 59, c.get(Calendar.MINUTE));
    }

    private void set(NumberPicker wheel, int from, int to, int value) {
        wheel.setMinValue(from);
        wheel.setMaxValue(to);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(builder.cyclic);
    }

    private Calendar read() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(), wheels[4].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder extends PickerBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private boolean cyclic;
        private Calendar date, start, end;
        private String[] labels = {"", "", "", "", "", ""};

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /**
         * The type is ignored, and year, month, day, hour and minute wheels always appear, whereas
         * the library uses the type to choose which wheels are shown.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hour, String minute, String second) {
            // The sixth label, for seconds, is stored but never shown, since this stub has no
            // seconds wheel.
            labels = new String[]{year, month, day, hour, minute, second};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
