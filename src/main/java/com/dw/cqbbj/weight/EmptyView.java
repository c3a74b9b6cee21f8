/*
 * Shows a FrameLayout holding the shared empty-state layout. Its icon and message default to the
 * no-data image and text, or come from the second constructor. Both constructors store the values
 * before calling initView, which reads them, so assigning the fields after that call would still
 * show the defaults.
 */
package com.dw.cqbbj.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.cqbbj.R;

public class EmptyView extends FrameLayout {

    private View view;
    ImageView dataExceptionImg;
    TextView dataExceptionTxt;

    private int emptyIcon = R.drawable.ic_base_no_data;
    private String emptyMessage = "暂无数据";

    public EmptyView(Context context) {
        super(context);
        initView();
    }

    public EmptyView(Context context, int emptyIcon, String emptyMessage){
        super(context);
        this.emptyIcon = emptyIcon;
        this.emptyMessage = emptyMessage;
        initView();
    }

    /**
     * Each call inflates and adds another copy of the layout, and each constructor calls it once.
     */
    public void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
        dataExceptionImg = view.findViewById(R.id.dataException_img);
        dataExceptionTxt = view.findViewById(R.id.dataException_txt);
        dataExceptionTxt.setText(emptyMessage);
        dataExceptionImg.setImageResource(emptyIcon);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(view, params);
    }
}
