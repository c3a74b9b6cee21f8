/*
 * Shows a list of pickup points handed in by the caller and returns the one the user taps.
 * initData reads the list from the "pickup" extra, initView builds the list and fills the adapter,
 * and initListener attaches the row handlers. initListener needs the adapter that initView
 * creates, so it must run after initView. A row tap sends the chosen point back under the same
 * "pickup" key with RESULT_OK, while the location action only opens a map dialog and keeps the
 * screen open.
 */
package com.dw.cqbbj.ui.mine.property.warehouse.exchange;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.OffineAddressAdapter;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.dw.cqbbj.weight.MapDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;

import java.util.List;

public class OfflineAddressActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private List<PartExchangeDetailsBean.PickupListBean> pickupList;
    private OffineAddressAdapter addressAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // Unchecked cast: the caller must put a serializable list of pickup points under "pickup",
        // as PartExchangeActivity does with the request code 10.
        pickupList = (List<PartExchangeDetailsBean.PickupListBean>) getIntent().getSerializableExtra("pickup");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("选择自提点");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        // The divider is a 0.6 dp line in the border colour, inset 16 dp on the left and 0 on the
        // right, with all dp values converted to pixels for the device.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.6f), DisplayUtil.dip2px(context, 16), 0));
        // The adapter is stored in the field here because initListener registers its handlers on
        // this same instance.
        easyRecyclerView.setAdapter(addressAdapter = new OffineAddressAdapter(this));
        addressAdapter.addAll(pickupList);
    }

    @Override
    protected void initListener() {
        addressAdapter.setOnHandlerLisener(new OffineAddressAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // The key "pickup" must match the key PartExchangeActivity reads when this request
                // returns.
                intent.putExtra("pickup", addressAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                // setResult comes before leaving, so the caller receives RESULT_OK and the chosen
                // point.
                backHelper.backward();
            }

            @Override
            public void onLocation(int position) {
                // The map dialog gets the tapped item's latitude, longitude and address text, and
                // the activity's result is left unchanged.
                new MapDialog(context)
                        .setLatLng(addressAdapter.getItem(position).getLat(), addressAdapter.getItem(position).getLng())
                        .setAddress(addressAdapter.getItem(position).getAddress())
                        .build().show();
            }
        });
    }

}
