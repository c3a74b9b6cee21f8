/*
 * Confirmation shown after a buy request is posted. It displays the integral deducted, taken from
 * the amount extra that AddPieceAty passes in, and offers either to go back or to open the user's
 * list of buy requests.
 */
package com.dw.cqbbj.ui.piece;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.ui.mine.partbuy.PartBuyActivity;
import com.loper7.base.ui.BaseActivity;
import com.loper7.layout.TitleBar;

public class AddPieceSuccessAty extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    String amount;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_piece_success;
    }

    @Override
    protected void initData() {
        amount = getIntent().getStringExtra("amount");
    }

    @Override
    protected void initView() {
        tvAmount.setText("本次发布扣除积分：" + amount);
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
                // Opens the buy-request list and then finishes, so back does not return to this
                // confirmation.
                backHelper.forward(PartBuyActivity.class);
                finish();
                break;
        }
    }

}
