/*
 * Recycler header that holds a two-page ViewPager, with a WalletHeaderView at 0 and an
 * EnergyIntegralHeaderView at 1, and remembers which page is selected. onCreateView inflates the
 * header and builds both pages. onBindView attaches the adapter, hands each page its stored
 * listener, and installs a page listener that sets the title, records index and notifies
 * onPageSelectedListener. The listener setters must run before a bind, because bindViewPager
 * copies the listeners into the pages at that moment.
 */
package com.dw.cqbbj.ui.mine.property.wallet;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.ViewAdapter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PropertyHeader implements RecyclerArrayAdapter.ItemView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ViewAdapter viewAdapter;
    private Context context;
    private WalletHeaderView.OnHandlerListener onHandlerListener;
    private EnergyIntegralHeaderView.OnHandlerListener energyListener;
    private OnPageSelectedListener onPageSelectedListener;

    /**
     * Selected page, reapplied on every bind so that a rebind keeps the page the user was on.
     */
    private int index = 0;

    public PropertyHeader(Context context) {
        this.context = context;
    }

    private WalletHeaderView walletHeaderView;
    private EnergyIntegralHeaderView integralHeaderView;
    private View headerView;

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_property, null);
        ButterKnife.bind(this, view);
        List<View> viewList = new ArrayList<>();
        // The insertion order fixes what an index means: 0 is the wallet page and 1 the integral
        // page, which matches WalletActivity.WALLET and INTEGRAL.
        viewList.add(walletHeaderView = new WalletHeaderView(context));
        viewList.add(integralHeaderView = new EnergyIntegralHeaderView(context));
        viewAdapter = new ViewAdapter(viewList);
        return view;
    }

    @Override
    public void onBindView(View headerView) {
        this.headerView = headerView;
        bindViewPager();
    }

    private void bindViewPager() {
        viewPager.setAdapter(viewAdapter);
        viewPager.setPageMargin(DisplayUtil.dip2px(context, 10));
        walletHeaderView.setOnHandlerListener(onHandlerListener);
        integralHeaderView.setOnHandlerListener(energyListener);
        // Each bind replaces the page listener of the bind before, so a swipe reports once.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gets the first title string and any other position gets the second.
                // index is stored before the outside listener is told about the change.
                tvTitle.setText(position == 0 ? "资金明细" : "能量积分明细");
                index = position;
                if (onPageSelectedListener != null)
                    onPageSelectedListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Returns to the stored page without animation.
        viewPager.setCurrentItem(index, false);
    }

    public void setListener(WalletHeaderView.OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public void setEnergyListener(EnergyIntegralHeaderView.OnHandlerListener energyListener) {
        this.energyListener = energyListener;
    }

    public void addOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }

    /**
     * Stores the page and rebinds first if the pages or the wallet listener are not in place. It
     * then moves the pager, and if that changes the page, the page listener runs and reports the
     * change onward.
     */
    public void setIndex(int index) {
        this.index = index;
        if (walletHeaderView == null || onHandlerListener == null)
            onBindView(headerView);
        viewPager.setCurrentItem(this.index);
    }

    /**
     * Uses the same rebind check as setIndex. It then passes the raw balance string to the wallet
     * page, which formats it for display.
     */
    public void setBalance(String balance) {
        if (walletHeaderView == null || onHandlerListener == null)
            onBindView(headerView);
        walletHeaderView.setData(balance);
    }

    public void setIntegral(String integral) {
        if (walletHeaderView == null || onHandlerListener == null)
            onBindView(headerView);
        integralHeaderView.setData(integral);
    }


    public interface OnPageSelectedListener {
        void onPageSelected(int index);
    }
}
