/*
 * Shows one bound card, received as the "card" extra, and lets the user unbind it. initView
 * requests the card's details by id, and setBankCardInfo fills in the logo, bank name and last
 * four digits. The LoadingLayout shows loading, no-network or error states only until the first
 * success, and its reload action repeats the same request. The remove button asks for
 * confirmation, then calls presenter.removeBankCard. deleteSuccess returns RESULT_OK so that
 * BankCardActivity reloads its list.
 */
package com.dw.cqbbj.ui.mine.property.wallet.bank;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.BankBean;
import com.dw.cqbbj.bean.BankCardBean;
import com.dw.cqbbj.bean.BankCardDetailsBean;
import com.dw.cqbbj.presenter.BankCollection;
import com.dw.cqbbj.weight.AlertDialog;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

public class BankCardDetailsActivity extends BaseMvpActivity<BankCollection.View, BankCollection.Presenter> implements BankCollection.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_receiveBankLogo)
    ImageView ivReceiveBankLogo;
    @BindView(R.id.tv_receiveBankName)
    TextView tvReceiveBankName;
    @BindView(R.id.tv_receiveBankType)
    TextView tvReceiveBankType;
    @BindView(R.id.linear_receiveBankInfo)
    LinearLayout linearReceiveBankInfo;
    @BindView(R.id.tv_bankCardNumberEnd)
    TextView tvBankCardNumberEnd;
    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_bankEndNumber)
    TextView tvBankEndNumber;
    @BindView(R.id.btn_remove)
    TextView btnRemove;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private BankCardBean cardBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bank_card_details;
    }

    @Override
    protected void initData() {
        // The extra must be present: initView, reload and removal all read the card's id from it.
        cardBean = (BankCardBean) getIntent().getSerializableExtra("card");
    }

    @Override
    protected void initView() {
        // The title uses the bank name passed in with the card, so it shows before the details
        // request finishes.
        titleBar.setTitleText(cardBean.getBank_name());
        presenter.getBankCardInfo(cardBean.getId());
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getBankCardInfo(cardBean.getId());
            }
        });
    }

    @Override
    public void setBankList(List<BankBean> data) {

    }

    @Override
    public void setBankCardList(List<BankCardBean> data) {

    }

    @Override
    public void setBankCardInfo(BankCardDetailsBean data) {
        isFirst = false;
        String cardNumber;
        // Keeps only the last four characters, so "6222020012345678" shows as "5678". A code of
        // four characters or fewer is shown whole.
        if (data.getBank_code().length() > 4) {
            cardNumber = data.getBank_code().substring(data.getBank_code().length() - 4, data.getBank_code().length());
        } else {
            cardNumber = data.getBank_code();
        }

        ImageLoad.loadCircle(context, ivReceiveBankLogo, data.getIcon(), R.drawable.ic_default_icon);
        tvReceiveBankName.setText(data.getBank_name());
        tvBankCardNumberEnd.setText(cardNumber);

        tvBankName.setText(data.getBank_name());
        tvBankEndNumber.setText("( 尾号" + cardNumber + " )");
    }

    @Override
    public void addSuccess() {

    }

    @Override
    public void deleteSuccess() {
        setResult(Activity.RESULT_OK);
        backHelper.backward();
    }

    @Override
    public BankCollection.Presenter initPresenter() {
        return new BankCollection.Presenter();
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst){
            // Codes 1003 and 1002 switch the layout to its no-network state. Any other code shows
            // the exception's message in the error state.
            if(e.code == 1003||e.code ==1002){
                loadingLayout.setStatus(LoadingLayout.No_Network);

            }else{
                loadingLayout.setErrorText(e.message);
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        }
    }

    @Override
    public void showLoading() {
        // Before the first load, the LoadingLayout covers the page. Later requests, such as
        // removal, use the base indicator.
        if (isFirst){
            loadingLayout.setStatus(LoadingLayout.Loading);
        }else{
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // The layout is set back to Success before the base indicator is hidden.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @OnClick(R.id.btn_remove)
    public void onViewClicked() {
        // The confirmation dialog can be cancelled. removeBankCard runs only when "确定" is pressed.
        new AlertDialog(context).setAlertIconRes(R.mipmap.ic_alert_remove_card)
                .setAlertContent("解除绑定后银行服务将不可使用").setCelable(true)
                .setOnHandlerListener("确定", new AlertDialog.OnHandlerListener() {
                    @Override
                    public void onClick() {
                        presenter.removeBankCard(cardBean.getId());
                    }
                }).show();
    }
}
