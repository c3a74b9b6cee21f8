/*
 * Connects a DepotExchangeDetailsActivity to its layout. The constructor looks up each view by id
 * in source, stores it in the matching field of target, and wires the location button to
 * onViewClicked. unbind reverses this: it nulls every field, detaches the click listener and drops
 * target, so the activity no longer holds views afterwards. The constructor runs once before
 * unbind, and unbind may run only once.
 */
package com.dw.cqbbj.ui.mine.property.warehouse.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class DepotExchangeDetailsActivity_ViewBinding<T extends DepotExchangeDetailsActivity> implements Unbinder {

    /**
     * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View btnOfflineLocationView;

    @UiThread
    public DepotExchangeDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Required lookups throw if the id is missing from source; the quoted string names the
        // field in that error.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.ivProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'ivProductLogo'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvExchangeNo = Utils.findRequiredViewAsType(source, R.id.tv_exchange_no, "field 'tvExchangeNo'", TextView.class);
        target.recyclerViewUsed = Utils.findRequiredViewAsType(source, R.id.recyclerView_used, "field 'recyclerViewUsed'", RecyclerView.class);
        target.tvExchangeMethod = Utils.findRequiredViewAsType(source, R.id.tv_exchange_method, "field 'tvExchangeMethod'", TextView.class);
        target.tvOfflineCode = Utils.findRequiredViewAsType(source, R.id.tv_offline_code, "field 'tvOfflineCode'", TextView.class);
        target.tvOfflineName = Utils.findRequiredViewAsType(source, R.id.tv_offline_name, "field 'tvOfflineName'", TextView.class);
        target.tvOfflineAddress = Utils.findRequiredViewAsType(source, R.id.tv_offline_address, "field 'tvOfflineAddress'", TextView.class);
        View view;
        // Found as a plain View first, so that one reference can be cast for the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_offline_location, "field 'btnOfflineLocation' and method 'onViewClicked'");
        target.btnOfflineLocation = Utils.castView(view, R.id.btn_offline_location, "field 'btnOfflineLocation'", ImageView.class);
        btnOfflineLocationView = view;
        // The debouncing listener drops taps that arrive before the previous one has been reset,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.linearOffline = Utils.findRequiredViewAsType(source, R.id.linear_offline, "field 'linearOffline'", LinearLayout.class);
        target.tvOnlineArea = Utils.findRequiredViewAsType(source, R.id.tv_online_area, "field 'tvOnlineArea'", TextView.class);
        target.tvOnlineAddress = Utils.findRequiredViewAsType(source, R.id.tv_online_address, "field 'tvOnlineAddress'", TextView.class);
        target.tvOnlineUser = Utils.findRequiredViewAsType(source, R.id.tv_online_user, "field 'tvOnlineUser'", TextView.class);
        target.tvOnlinePhone = Utils.findRequiredViewAsType(source, R.id.tv_online_phone, "field 'tvOnlinePhone'", TextView.class);
        target.linearOnline = Utils.findRequiredViewAsType(source, R.id.linear_online, "field 'linearOnline'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails at once instead of nulling fields of an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewStatusBar = null;
        target.titleBar = null;
        target.ivProductLogo = null;
        target.tvProductName = null;
        target.tvExchangeNo = null;
        target.recyclerViewUsed = null;
        target.tvExchangeMethod = null;
        target.tvOfflineCode = null;
        target.tvOfflineName = null;
        target.tvOfflineAddress = null;
        target.btnOfflineLocation = null;
        target.linearOffline = null;
        target.tvOnlineArea = null;
        target.tvOnlineAddress = null;
        target.tvOnlineUser = null;
        target.tvOnlinePhone = null;
        target.linearOnline = null;
        target.loadingLayout = null;
        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // target.
        btnOfflineLocationView.setOnClickListener(null);
        btnOfflineLocationView = null;
        this.target = null;
    }
}
