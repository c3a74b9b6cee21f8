/*
 * Header page that shows the energy integral value and reports taps on two entries to a listener.
 * The constructor inflates the layout, binds fields and click handlers against it, then adds it as
 * the only child. setData writes the value, and setOnHandlerListener stores the callback that
 * onViewClicked forwards to.
 */
package com.dw.cqbbj.ui.mine.property.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;

public class EnergyIntegralHeaderView extends LinearLayout {

    @BindView(R.id.tv_energy_integral)
    TextView tvEnergyIntegral;
    @BindView(R.id.tv_numberDesc)
    TextView tvNumberDesc;

    private OnHandlerListener onHandlerListener;


    public EnergyIntegralHeaderView(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.header_integral_view, this, false);
        ButterKnife.bind(this, inflate);
        addView(inflate);
    }

    /**
     * A tap with no listener set is dropped. The market entry calls onGoMarket and the reward
     * entry calls onShake.
     */
    @OnClick({R.id.tv_market, R.id.tv_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_market:
                if (onHandlerListener != null)
                    onHandlerListener.onGoMarket();
                break;
            case R.id.tv_reward:
                if (onHandlerListener != null)
                    onHandlerListener.onShake();
                break;
        }
    }

    public void setData(String integral) {
        tvEnergyIntegral.setText(integral);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onGoMarket();

        void onShake();
    }
}
