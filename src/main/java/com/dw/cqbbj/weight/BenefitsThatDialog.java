/*
 * Shows three amounts as a full-width sheet pinned to the bottom of the screen. The amounts are
 * passed as strings to the constructor and shown in onCreate with a "￥" prefix. The close image
 * dismisses the sheet.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;

public class BenefitsThatDialog extends Dialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_user_pay)
    TextView tvUserPay;
    @BindView(R.id.tv_platform_extract)
    TextView tvPlatformExtract;
    @BindView(R.id.tv_expected_earnings)
    TextView tvExpectedEarnings;


    /**
     * Shown verbatim after the currency sign, for example "12.50" becomes "￥12.50" and a null
     * becomes "￥null".
     */
    private String user_pay;
    private String platform_extract;
    private String expected_earnings;

    public BenefitsThatDialog(@NonNull Context context, String user_pay, String platform_extract, String expected_earnings) {
        super(context, R.style.payDialog);
        this.user_pay = user_pay;
        this.platform_extract = platform_extract;
        this.expected_earnings = expected_earnings;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_benefits_that);
        // Must follow setContentView so the ids exist in the inflated layout.
        ButterKnife.bind(this);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvUserPay.setText("￥" + user_pay);
        tvPlatformExtract.setText("￥" + platform_extract);
        tvExpectedEarnings.setText("￥" + expected_earnings);
        // Window attributes are set after the content, so the match-parent width and bottom
        // gravity override the style's defaults.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度设置
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
    }
}
