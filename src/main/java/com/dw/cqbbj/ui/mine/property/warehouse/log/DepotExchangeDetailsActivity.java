/*
 * Shows one exchange record, using the id passed in the launching Intent's "id" extra. initData
 * reads the id, and initView sets up the parts grid and asks the presenter for the details. The
 * presenter answers through setLogDetails, which stores the bean in data and fills either the
 * online-delivery block or the offline-pickup block. The stored data is then used by the title-bar
 * call action and by the map button. While isFirst is true, loading and errors appear in the
 * full-screen loadingLayout, whose reload action repeats the same request.
 */
package com.dw.cqbbj.ui.mine.property.warehouse.log;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.DepotExchangeUsedPartAdapter;
import com.dw.cqbbj.bean.DepotExchangeDetalBean;
import com.dw.cqbbj.bean.DepotExchangeLogBean;
import com.dw.cqbbj.presenter.DepotExchangeLogCollection;
import com.dw.cqbbj.weight.MapDialog;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

public class DepotExchangeDetailsActivity extends BaseMvpActivity<DepotExchangeLogCollection.View, DepotExchangeLogCollection.Presenter> implements DepotExchangeLogCollection.View {


    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_product_logo)
    ImageView ivProductLogo;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_exchange_no)
    TextView tvExchangeNo;
    @BindView(R.id.recyclerView_used)
    RecyclerView recyclerViewUsed;
    @BindView(R.id.tv_exchange_method)
    TextView tvExchangeMethod;
    @BindView(R.id.tv_offline_code)
    TextView tvOfflineCode;
    @BindView(R.id.tv_offline_name)
    TextView tvOfflineName;
    @BindView(R.id.tv_offline_address)
    TextView tvOfflineAddress;
    @BindView(R.id.btn_offline_location)
    ImageView btnOfflineLocation;
    @BindView(R.id.linear_offline)
    LinearLayout linearOffline;
    @BindView(R.id.tv_online_area)
    TextView tvOnlineArea;
    @BindView(R.id.tv_online_address)
    TextView tvOnlineAddress;
    @BindView(R.id.tv_online_user)
    TextView tvOnlineUser;
    @BindView(R.id.tv_online_phone)
    TextView tvOnlinePhone;
    @BindView(R.id.linear_online)
    LinearLayout linearOnline;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Grid adapter for the bean's debris list; it is created in initView and refilled on every
     * details response.
     */
    private DepotExchangeUsedPartAdapter partAdapter;
    /**
     * Record id from the Intent extra; it is null if the extra is absent, and every reload reuses
     * it.
     */
    private String id;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_exchange_details;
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
        // A white background covers the empty content behind the loading layout until
        // setLogDetails switches it to transparent.
        loadingLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
        // Three parts per row.
        recyclerViewUsed.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerViewUsed.setAdapter(partAdapter = new DepotExchangeUsedPartAdapter(context));
        // Runs after initData, so id is already set here.
        presenter.getLogDetails(id);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getLogDetails(id);
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The menu dials the service number only after details have arrived; taps before
                // then do nothing.
                if (data != null)
                    HUtil.call(context, data.getService_tel());
            }
        });
    }

    @OnClick(R.id.btn_offline_location)
    public void onViewClicked() {
        // If either coordinate is empty or null, a warning is shown instead of opening the map.
        if (TextUtils.isEmpty(data.getPick_lat()) || TextUtils.isEmpty(data.getPick_lng())) {
            showWarningMessage("自提点位置信息有误");
        } else {
            new MapDialog(context)
                    .setLatLng(data.getPick_lat(), data.getPick_lng())
                    .setAddress(data.getPick_address())
                    .build().show();
        }
    }

    /**
     * Last bean passed to setLogDetails; null until the first successful response.
     */
    private DepotExchangeDetalBean data;

    @Override
    public void setList(List<DepotExchangeLogBean> data) {

    }
    @Override
    public void setLogDetails(DepotExchangeDetalBean data) {
        this.data = data;
        loadingLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));

        ImageLoad.loadRound(context, ivProductLogo, data.getImage(), R.drawable.ic_default_icon);
        tvProductName.setText(data.getProduct_name());
        tvExchangeNo.setText(data.getOrder_no());
        // Clearing before addAll makes a reload replace the parts instead of appending a second
        // copy.
        partAdapter.clear();
        partAdapter.addAll(data.getDebrisList());
        tvExchangeMethod.setText(".  " + data.getType_name());
        // TextUtils.equals is null-safe, so only type "1" takes this branch; any other value, null
        // included, shows the pickup block.
        if (TextUtils.equals(data.getType(), "1")) { //线上兑换
            linearOnline.setVisibility(View.VISIBLE);
            linearOffline.setVisibility(View.GONE);
            tvOnlineArea.setText(data.getAddress_base());
            tvOnlineAddress.setText(data.getAddress_detail());
            tvOnlineUser.setText(data.getContact());
            tvOnlinePhone.setText(data.getContact_tel());
        } else { //线下兑换
            linearOnline.setVisibility(View.GONE);
            linearOffline.setVisibility(View.VISIBLE);
            tvOfflineAddress.setText(data.getPick_address());
            tvOfflineName.setText(data.getPick_name());
            // The code is wrapped in a font tag so that only the code itself is coloured, after
            // the label text.
            tvOfflineCode.setText(Html.fromHtml("核销码：<font color = '#3556FB'>" + data.getCode() + "</font>"));
        }
    }

    @Override
    public DepotExchangeLogCollection.Presenter initPresenter() {
        return new DepotExchangeLogCollection.Presenter();
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only the first load replaces the screen with a status page.
        if (isFirst) {
            // Codes 1003 and 1002 show the no-network page; any other code shows the error page
            // with the exception's message.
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
        // The first load uses the full-screen loading page; later requests fall back to the base
        // activity's indicator.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Always returns the loading layout to its content state before the base class hides its
        // own indicator.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
