/*
 * Supplies an empty-state footer for an EasyRecyclerView RecyclerArrayAdapter, showing an icon and
 * a message that default to the no-data image and text. The adapter calls onCreateView to inflate
 * the layout, then onBindView, which binds the three views with ButterKnife and applies layout
 * params and content. The view fields stay null until the first bind.
 */
package com.dw.cqbbj.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.DisplayUtil;

public class EmptyFooter implements RecyclerArrayAdapter.ItemView {
    private Context context;

    private int resid = R.drawable.ic_base_no_data;
    private String text = "暂无数据";
    @BindView(R.id.dataException_img)
    ImageView dataExceptionImg;
    @BindView(R.id.dataException_txt)
    TextView dataExceptionTxt;
    @BindView(R.id.dataException_linear)
    LinearLayout dataExceptionLinear;

    public EmptyFooter(Context context) {
        this.context = context;
    }

    public EmptyFooter(Context context, int resid, String text) {
        this.context = context;
        this.resid = resid;
        this.text = text;
    }
    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflating with a null root gives the view no parent params, and onBindView then sets
        // them on the inner layout.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, null);
    }

    @Override
    public void onBindView(View footerView) {
        ButterKnife.bind(this, footerView);
        // Both width and height are MATCH_PARENT. The margins are 60dp on top and 40dp at
        // the bottom.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int topMargin = DisplayUtil.dip2px(context, 60);
        params.setMargins(0, topMargin, 0, DisplayUtil.dip2px(context, 40));
        params.gravity = Gravity.CENTER;
        dataExceptionLinear.setLayoutParams(params);
        dataExceptionImg.setImageResource(resid);
        dataExceptionTxt.setText(text);
    }

    /**
     * Changes only the currently bound view and leaves the text field as it is, so the next
     * onBindView shows the constructor text again; before the first bind the call has no effect.
     */
    public void setDataExceptionTxt(String txt) {
        if (dataExceptionTxt != null) {
            dataExceptionTxt.setText(txt);
        }
    }
}
