/*
 * Shows two entry buttons for a user's assets and sends taps to the wallet screen or the warehouse
 * screen. The base activity takes the layout id from getContentViewId and calls the init hooks.
 * Those hooks are empty here, so only the click handler has behavior.
 */
package com.dw.cqbbj.ui.mine.property;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.ui.mine.property.wallet.WalletActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseActivity2;
import com.loper7.base.ui.BaseActivity;
import com.loper7.layout.TitleBar;

public class PropertyActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btn_vault)
    LinearLayout btnVault;
    @BindView(R.id.btn_warehouse)
    LinearLayout btnWarehouse;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_property;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The vault button puts headerIndex set to WALLET on the intent, so WalletActivity opens on
     * its first pager page and loads the transaction log. The warehouse button opens its screen
     * with no extras.
     */
    @OnClick({R.id.btn_vault, R.id.btn_warehouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vault:
                Intent intent = new Intent(context, WalletActivity.class);
                intent.putExtra("headerIndex", WalletActivity.WALLET);
                backHelper.forward(intent);
                break;
            case R.id.btn_warehouse:
                backHelper.forward(WarehouseActivity2.class);
                break;
        }
    }


}
