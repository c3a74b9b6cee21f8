/*
 * Confirms a finished sale by showing the points earned, read from the "amount" extra that the
 * listing screen puts. The back button just closes it, and the other button opens the warehouse
 * screen before closing this one.
 */
package com.dw.cqbbj.ui.piece;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseActivity2;
import com.loper7.base.ui.BaseActivity;
import com.loper7.layout.TitleBar;

public class SalePieceSuccessAty extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    String amount;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sale_piece_success;
    }

    @Override
    protected void initData() {
        // If the extra is absent this stays null, and the label then ends in the text "null".
        amount = getIntent().getStringExtra("amount");
    }

    @Override
    protected void initView() {
        tvAmount.setText("本次交易获得积分：" + amount);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_mine:
                // The warehouse screen is opened first and this one closed after it, so going back
                // from the warehouse skips this confirmation.
                backHelper.forward(WarehouseActivity2.class);
                finish();
                break;
        }
    }
}
