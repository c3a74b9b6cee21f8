/*
 * Two platform NumberPicker wheels in a bottom dialog stand in for the library's own drawn wheel
 * views. Turning the first wheel refills the second from options2 when linkage is on. Only two
 * wheels exist, so the third label, cyclic flag and selected option are ignored, and
 * onOptionsSelect always reports 0 as the third index.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for the picker view library: a bottom dialog with two NumberPicker wheels, the first
 * listing options1 (each item's toString) and the second the list options2 holds for the chosen
 * first item (linkage). Submit reports both indexes (the third is always 0).
 */
public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final NumberPicker first, second;
    private final Dialog dialog;
    private List<? extends List<?>> options2;

    private OptionsPickerView(final Builder b) {
        builder = b;
        LinearLayout row = new LinearLayout(b.context);
        first = b.wheel(row, b.labels[0]);
        second = b.wheel(row, b.labels[1]);
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (b.linkage)
                    fillSecond(newVal, 0);
            }
        });
        dialog = b.dialog(row, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.listener.onOptionsSelect(first.getValue(), second.getValue(), 0, v);
            }
        });
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        this.options2 = options2;
        builder.fill(first, options1, builder.select1, builder.cyclic1);
        fillSecond(first.getValue(), builder.select2);
    }

    private void fillSecond(int index, int selected) {
        builder.fill(second, options2 == null || index >= options2.size() ? null : options2.get(index), selected, builder.cyclic2);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder extends PickerBuilder<Builder> {
        private final OnOptionsSelectListener listener;
        private boolean linkage = true, cyclic1, cyclic2;
        private String[] labels = {"", "", ""};
        private int select1, select2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** 确定、取消的文字大小 */
        public Builder setSubCalSize(int size) {
            buttonSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            labels = new String[]{label1, label2, label3};
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            select1 = option1;
            select2 = option2;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
