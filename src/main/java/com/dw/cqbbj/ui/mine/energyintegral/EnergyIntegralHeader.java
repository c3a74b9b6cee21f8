/*
 * Supplies the list header for the energy log screen: it inflates and binds its views, then fills
 * them from the stored type, total and user info. Values can be pushed in before or after the view
 * exists, because onBindView redraws from the fields. setData redraws at once through the cached
 * view, while setUserInfo stores the state and recolors only when the views are bound. Clicks on
 * the hide and search labels are passed to the MyClick callback, and the rank label's listener is
 * attached on each bind.
 */
package com.dw.cqbbj.ui.mine.energyintegral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.UserInfoBean;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.HUtil;

/**
 * header头
 */
public class EnergyIntegralHeader implements RecyclerArrayAdapter.ItemView {

    private Context context;
    /**
     * Cached by onBindView so that setData can redraw without the adapter.
     */
    private View headerView;
    @BindView(R.id.tv_hide)
    TextView tvHide;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_energy_integral)
    TextView tvEnergyIntegral;
    @BindView(R.id.tv_numberDesc)
    TextView tvNumberDesc;
    @BindView(R.id.tv_energyRank)
    TextView tvEnergyRank;
    /**
     * Shown as the total until setData supplies a value.
     */
    private String integral = "0";
    private UserInfoBean userInfo;
    private View.OnClickListener energyRankClickListener;
    MyClick click;

    private int type = 1;//1:能量值 2:能量积分

    public EnergyIntegralHeader(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_energy_integral, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onBindView(View headerView) {
        this.headerView = headerView;

        tvEnergyIntegral.setText(integral);

        // The rank link and the labels depend only on type: 1 selects the energy-value text and
        // any other value the points text.
        tvEnergyRank.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tvTitle.setText(type == 1 ? "能量值明细" : "能量积分明细");
        tvNumberDesc.setText(type == 1 ? "我的能量值" : "我的能量积分");

        // Re-attached on every bind, so a listener set after the first bind takes effect the next
        // time the header is bound.
        tvEnergyRank.setOnClickListener(energyRankClickListener);

        if (userInfo != null) {
            // Only is_select 2 highlights search; any other value, including the 3 sent for hide,
            // highlights hide. Without user info, the toggle keeps its layout colors.
            if (userInfo.getIs_select() == 2) {//搜索状态
                tvSearch.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvHide.setTextColor(context.getResources().getColor(R.color.transparent_white));

                HUtil.setTextViewDrawable(context, tvSearch, R.mipmap.ic_search_sel, 1, 5);
                HUtil.setTextViewDrawable(context, tvHide, R.mipmap.ic_hide_nor, 1, 5);
            } else {//隐藏状态
                tvSearch.setTextColor(context.getResources().getColor(R.color.transparent_white));
                tvHide.setTextColor(context.getResources().getColor(R.color.colorWhite));

                HUtil.setTextViewDrawable(context, tvSearch, R.mipmap.ic_search_nor, 1, 5);
                HUtil.setTextViewDrawable(context, tvHide, R.mipmap.ic_hide_sel, 1, 5);
            }
        }
    }

    @OnClick({R.id.tv_hide, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hide://隐身
                // Clicks that arrive before setClick has been called are ignored.
                if (click != null) {
                    click.onHide();
                }
                break;
            case R.id.tv_search://搜索
                if (click != null) {
                    click.onSearch();
                }
                break;
        }
    }

    public void setData(String integral, UserInfoBean userInfo) {
        this.integral = integral;
        this.userInfo = userInfo;

        // Redraws immediately through the cached view rather than waiting for the adapter to
        // rebind.
        onBindView(headerView);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        // Before the views are bound, only the state is stored, and onBindView applies it later.
        if (tvSearch == null) return;
        if (userInfo.getIs_select() == 2) {//搜索状态
            tvSearch.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tvHide.setTextColor(context.getResources().getColor(R.color.transparent_white));

            HUtil.setTextViewDrawable(context, tvSearch, R.mipmap.ic_search_sel, 1, 5);
            HUtil.setTextViewDrawable(context, tvHide, R.mipmap.ic_hide_nor, 1, 5);
        } else {//隐藏状态
            tvSearch.setTextColor(context.getResources().getColor(R.color.transparent_white));
            tvHide.setTextColor(context.getResources().getColor(R.color.colorWhite));

            HUtil.setTextViewDrawable(context, tvSearch, R.mipmap.ic_search_nor, 1, 5);
            HUtil.setTextViewDrawable(context, tvHide, R.mipmap.ic_hide_sel, 1, 5);
        }
    }

    public void setEnergyRankClickListener(View.OnClickListener energyRankClickListener) {
        this.energyRankClickListener = energyRankClickListener;
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onHide();

        void onSearch();
    }
}
