/*
 * Collects a new bank card's holder name, bank, card number and phone number, and submits them
 * through the BankCollection presenter. The bank comes from BankListActivity, started with request
 * 10. The card number can be typed or filled from ScanCamera, started with request 11.
 * onActivityResult stores or writes whichever value comes back. When the presenter calls
 * addSuccess, the screen returns RESULT_OK and closes, which makes BankCardActivity reload its
 * card list.
 */
package com.dw.cqbbj.ui.mine.property.wallet.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.BankBean;
import com.dw.cqbbj.bean.BankCardBean;
import com.dw.cqbbj.bean.BankCardDetailsBean;
import com.dw.cqbbj.presenter.BankCollection;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.wintone.smartvision_bankCard.ScanCamera;
import com.xw.repo.XEditText;

import java.util.List;

public class AddBankCardActivity extends BaseMvpActivity<BankCollection.View, BankCollection.Presenter> implements BankCollection.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.btn_camera_card)
    ImageView btnCameraCard;
    @BindView(R.id.edit_cardNumber)
    EditText editCardNumber;
    @BindView(R.id.edit_cardUserName)
    XEditText editCardUserName;
    @BindView(R.id.edit_cardPhone)
    XEditText editCardPhone;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Bank picked in BankListActivity. It stays null until a pick comes back, and in that case
     * submit sends an empty bank id.
     */
    private BankBean bankBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_bank_card;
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

    @OnClick({R.id.btn_camera_card, R.id.btn_submit, R.id.tv_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_camera_card:
                backHelper.forward(ScanCamera.class, 11);
                break;
            case R.id.btn_submit:
                // Arguments go in the order holder name, bank id, card number, phone. Values are
                // read from the fields at click time and are passed on without any checks here.
                presenter.addBankCard(
                        HUtil.ValueOf(editCardUserName),
                        bankBean == null ? "" : bankBean.getId(),
                        HUtil.ValueOf(editCardNumber),
                        HUtil.ValueOf(editCardPhone));
                break;
            case R.id.tv_bank:
                backHelper.forward(BankListActivity.class,10);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // Request 10 comes from the tv_bank click. The "bank" key matches the extra
                    // that BankListActivity puts on its result intent.
                    bankBean = (BankBean) data.getSerializableExtra("bank");
                    tvBank.setText(bankBean.getBank());
                    break;
                case 11:
                    // Request 11 returns the scanned number as a char array under "StringR".
                    // Spaces are stripped, so "6222 0200 1234" becomes "622202001234".
                    editCardNumber.setText(String.valueOf(data.getCharArrayExtra("StringR")).replace(" ", ""));
                    break;
            }
        }
    }

    @Override
    public void setBankList(List<BankBean> data) {

    }

    @Override
    public void setBankCardList(List<BankCardBean> data) {

    }

    @Override
    public void setBankCardInfo(BankCardDetailsBean data) {

    }

    @Override
    public void addSuccess() {
        // Setting RESULT_OK before closing is what makes BankCardActivity's onActivityResult
        // reload the list.
        setResult(Activity.RESULT_OK);
        backHelper.backward();
    }


    @Override
    public void deleteSuccess() {

    }

    @Override
    public BankCollection.Presenter initPresenter() {
        return new BankCollection.Presenter();
    }

}
