/*
 * Confirms an accepted need and offers one button that opens OrderHelpDetailsActivity for the same
 * id, closing this screen so back does not return to it.
 */
package com.dw.cqbbj.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.ui.mine.order.OrderHelpDetailsActivity;
import com.loper7.base.ui.BaseActivity;
import com.loper7.layout.TitleBar;

public class ReceptSuccessAty extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recept_success;
    }

    @Override
    protected void initData() {
        // The id arrives in the extra that NeedsDetailAty.recieve puts, and it is passed on
        // unchanged.
        id=this.getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OrderHelpDetailsActivity.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
                finish();
            }
        });
    }
}
