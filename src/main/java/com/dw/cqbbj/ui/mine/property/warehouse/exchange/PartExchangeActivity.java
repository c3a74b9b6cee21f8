/*
 * Runs the screen where collected fragments are exchanged for a product. It asks the presenter for
 * the details of the item passed in as "id". setExchangeDetails then fills a three-column grid of
 * parts and shows either the delivery form (method "1") or the pickup section, and it enables the
 * exchange button only when the adapter reports that the parts are complete. The delivery area
 * comes back from AreaListActivity under request 11, and the pickup point comes back from
 * OfflineAddressActivity under request 10. After the user confirms in a dialog, the presenter
 * submits the exchange, and on success the screen hands over to ExchangeSuccessActivity. isFirst
 * decides whether loading and errors use the full-page LoadingLayout or the base class handling.
 */
package com.dw.cqbbj.ui.mine.property.warehouse.exchange;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.PartExchangeInfoAdapter;
import com.dw.cqbbj.bean.AreaBean;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.dw.cqbbj.bean.PartExchangeSuccessBean;
import com.dw.cqbbj.presenter.PartExchangeDetailCollection;
import com.dw.cqbbj.ui.mine.info.AreaListActivity;
import com.dw.cqbbj.weight.ConfirmExchangeDialog;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：碎片兑换
 */
public class PartExchangeActivity
        extends BaseMvpActivity<PartExchangeDetailCollection.View, PartExchangeDetailCollection.Presenter>
        implements PartExchangeDetailCollection.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_part)
    RecyclerView recyclerViewPart;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_exchange_method)
    TextView tvExchangeMethod;
    @BindView(R.id.tv_select_offline_address)
    TextView tvSelectOfflineAddress;
    @BindView(R.id.linear_offline)
    LinearLayout linearOffline;
    @BindView(R.id.tv_online_area)
    TextView tvOnlineArea;
    @BindView(R.id.et_online_address)
    EditText etOnlineAddress;
    @BindView(R.id.et_online_user)
    EditText etOnlineUser;
    @BindView(R.id.et_online_phone)
    EditText etOnlinePhone;
    @BindView(R.id.linear_online)
    LinearLayout linearOnline;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.iv_product_logo)
    ImageView ivProductLogo;
    private PartExchangeInfoAdapter partInfoAdapter;
    /**
     * Set from the request 10 result. It is used for the exchange only when no delivery areas are
     * set.
     */
    private PartExchangeDetailsBean.PickupListBean choosePickUp;
    /**
     * Set from the request 11 result. When it is not null it takes priority over choosePickUp in
     * the confirm handler.
     */
    private List<AreaBean> onlineAreas;
    /**
     * Stays null until the first successful details response, and the exchange guard checks for
     * that.
     */
    private PartExchangeDetailsBean data;
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_part_exchange;
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(this, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {

        recyclerViewPart.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerViewPart.setAdapter(partInfoAdapter = new PartExchangeInfoAdapter(context));
        recyclerViewPart.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color
                .transparent), DisplayUtil.dip2px(context, 10)));
        // Requests the details during view setup. The answer arrives in setExchangeDetails, and a
        // failure arrives in requestException.
        presenter.getExchangeDetails(id);

    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the error or no-network page asks again with the same id.
                presenter.getExchangeDetails(id);
            }
        });
    }


    @OnClick({R.id.btn_exchange, R.id.tv_online_area, R.id.tv_select_offline_address})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_exchange:
                // The dialog opens only once details are loaded and at least three parts are
                // listed. For example, a response with two parts shows the warning and does
                // nothing more.
                if (data == null || data.getPart_list() == null || data.getPart_list().size() < 3) {
                    showWarningMessage("碎片数据异常");
                    break;
                }
                ConfirmExchangeDialog dialog = new ConfirmExchangeDialog(this,
                        new ConfirmExchangeDialog.MyClick() {
                    @Override
                    public void sure() {
                        // Delivery is tried first: the ids of the first three chosen areas are
                        // sent with the typed address, name and phone. The pickup id is used only
                        // when no areas were chosen.
                        if (onlineAreas != null) {
                            presenter.exchangeProduct(data.getPid(),
                                    onlineAreas.get(0).getId(),
                                    onlineAreas.get(1).getId(),
                                    onlineAreas.get(2).getId(),
                                    HUtil.ValueOf(etOnlineAddress),
                                    HUtil.ValueOf(etOnlineUser),
                                    HUtil.ValueOf(etOnlinePhone));

                        } else if (choosePickUp != null) {
                            presenter.exchangeProduct(data.getPid(), choosePickUp.getId());
                        } else {
                            // With nothing chosen, the prompt asks for a delivery address when the
                            // method is "1" and for a pickup point otherwise.
                            showWarningMessage(TextUtils.equals(data.getMethod(), "1") ? "请选择收货地址" : "请选择自提点");
                        }
                    }
                }, data);
                dialog.show();
                break;
            case R.id.tv_online_area:
                // Request code 11 is matched in onActivityResult, which reads the "areas" extra.
                AreaListActivity.start(backHelper, 11, 3);
                break;
            case R.id.tv_select_offline_address:
                intent.setClass(context, OfflineAddressActivity.class);
                // The list is cast to Serializable so it can travel as an extra.
                // OfflineAddressActivity reads it back under the same "pickup" key.
                intent.putExtra("pickup", (Serializable) data.getPickup_list());
                backHelper.forward(intent, 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps any earlier choice and its label.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    choosePickUp = (PartExchangeDetailsBean.PickupListBean) data.getSerializableExtra("pickup");
                    // The label shows the name followed by the address in full-width parentheses,
                    // for example Store（1 Main St）.
                    tvSelectOfflineAddress.setText(choosePickUp.getName() + "（" + choosePickUp.getAddress() + "）");
                    break;
                case 11:
                    onlineAreas = (List<AreaBean>) data.getSerializableExtra("areas");
                    // The label changes only when at least three areas came back, but the list is
                    // stored whatever its size.
                    if (onlineAreas.size()>=3){
                        tvOnlineArea.setText(onlineAreas.get(0).getName()+"-"+ onlineAreas.get(1).getName()+"-"+
                                onlineAreas.get(2).getName());
                    }
                    break;
            }
        }
    }

    @Override
    public void setExchangeDetails(PartExchangeDetailsBean data) {
        // Clearing isFirst after the first response means later loading and errors go to the base
        // class instead of the full-page layout.
        this.data = data;
        isFirst = false;
        ImageLoad.loadRound(context, ivProductLogo, data.getImage(), R.drawable.ic_default_icon);
        // Clearing before adding means a reload replaces the parts instead of appending a second
        // copy.
        partInfoAdapter.clear();
        partInfoAdapter.addAll(data.getPart_list());
        tvExchangeMethod.setText("·  " + data.getMethodString());
        // Method "1" shows only the delivery address form; any other value shows only the pickup
        // point section.
        if (TextUtils.equals(data.getMethod(), "1")) {
            linearOnline.setVisibility(View.VISIBLE);
            linearOffline.setVisibility(View.GONE);
        } else {
            linearOnline.setVisibility(View.GONE);
            linearOffline.setVisibility(View.VISIBLE);
        }

        // The button's look and its enabled state both follow the adapter's completeness check, so
        // an incomplete set cannot be exchanged.
        if (partInfoAdapter.isFull2Part()){
            btnExchange.setBackgroundResource(R.drawable.layer_around_shadow_btn_bule);
            btnExchange.setEnabled(true);
        }else{
            btnExchange.setBackgroundResource(R.drawable.layer_around_shadow_btn_gray);
            btnExchange.setEnabled(false);
        }

    }

    @Override
    public void exchangeProductSuccess(PartExchangeSuccessBean data) {
        // The caller gets RESULT_OK before this screen is replaced by the success screen, which
        // receives the response under "data".
        setResult(RESULT_OK);
        Intent intent = new Intent(context, ExchangeSuccessActivity.class);
        intent.putExtra("data",data);
        backHelper.forwardAndFinish(intent);
    }


    @Override
    public PartExchangeDetailCollection.Presenter initPresenter() {
        return new PartExchangeDetailCollection.Presenter();
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Errors change the page only before the first successful load. Codes 1003 and 1002 show
        // the no-network state, and any other code shows its message on the error state.
        if (isFirst) {
            if (e.code == 1003 || e.code == 1002) {
                loadingLayout.setStatus(LoadingLayout.No_Network);
            } else {
                loadingLayout.setErrorText(e.message);
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        }
    }

    @Override
    public void showLoading() {
        // Before the first load the full page shows as loading; after that the base class loading
        // display is used.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Success is set on every hide, whether or not this is the first load.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

}
