/*
 * Labels become fixed-style TextViews in a WrapLayout. Selection is turned on by the
 * android:choiceMode attribute, where 1 means single choice and any other nonzero value means
 * multiple, and not by the library's own selectType attribute. Without choiceMode, taps select
 * nothing.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import am.widget.wraplayout.WrapLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LabelsView widget: one TextView per label, wrapped into rows. Labels can be
 * selected by tapping only when the layout sets android:choiceMode (singleChoice or
 * multipleChoice); getSelectLabelDatas returns the data of the selected labels in order.
 */
public class LabelsView extends WrapLayout {
    private static final int SELECTED = 0xffff8800;
    private final int choiceMode;
    private final OnClickListener toggle = new OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean select = !v.isSelected();
            // 单选时先清掉其他已选
            if (choiceMode == 1) {
                for (int i = 0; i < getChildCount(); i++)
                    getChildAt(i).setSelected(false);
            }
            v.setSelected(select);
        }
    };

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.choiceMode});
        choiceMode = a.getInt(0, 0);
        a.recycle();
        if (horizontalSpacing == 0 && verticalSpacing == 0)
            horizontalSpacing = verticalSpacing = dp(8);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null)
            return;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(dp(10), dp(4), dp(10), dp(4));
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{SELECTED, 0xff666666}));
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_selected}, border(SELECTED));
            bg.addState(new int[]{}, border(0xffcccccc));
            label.setBackgroundDrawable(bg);
            label.setTag(labels.get(i));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            if (choiceMode != 0)
                label.setOnClickListener(toggle);
            addView(label);
        }
    }

    public List<Object> getSelectLabelDatas() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected())
                list.add(getChildAt(i).getTag());
        }
        return list;
    }

    private GradientDrawable border(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(4));
        d.setStroke(dp(1), color);
        return d;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
