/*
 * Shows another member's energy value, which is revealed only when energy_is_select is "1" or
 * after a payment. The constructor and setInfo mirror the values into the arguments bundle, and
 * initData reads them back. With energy_is_select "2", tapping tv_watch asks the presenter for
 * payment parameters and opens a pay dialog; with "3" it shows a hint dialog. Payment runs through
 * Alipay on a worker thread reporting to mHandler, through the hosting OtherInfoAty for WeChat, or
 * through a pay-password request to the presenter. Success ends in setEnergy, or the presenter's
 * callbacks.
 */
package com.dw.cqbbj.ui.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.util.alipay.PayResult;
import com.dw.cqbbj.bean.EnergyData;
import com.dw.cqbbj.bean.EnergyPayData;
import com.dw.cqbbj.presenter.OtherInfoCollection;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.weight.PowerHintDialog;
import com.dw.cqbbj.weight.PowerPayDialog;
import com.dw.cqbbj.weight.selector.HSelector;
import com.lzy.widget.HeaderScrollHelper;
import com.rxmvp.basemvp.BaseMvpFragment;

@SuppressLint("ValidFragment")
public class OtherPowerFragment extends BaseMvpFragment<OtherInfoCollection.OtherEnergyView, OtherInfoCollection.OtherEnergyPresenter> implements OtherInfoCollection.OtherEnergyView, HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * count holds the energy count to reveal; sort is shown beside it in tvSort.
     */
    String memberId, sort, energy_is_select, count;

    public static OtherPowerFragment newInstance(String memberId, String sort, String energy_count, String energy_is_select) {
        OtherPowerFragment fragment = new OtherPowerFragment(memberId, sort, energy_count, energy_is_select);
        return fragment;
    }

    /**
     * The system recreates the fragment through this; the values come back from the arguments,
     * which setInfo keeps current.
     */
    public OtherPowerFragment() {
    }

    /**
     * An empty bundle must exist before setInfo, because setInfo writes straight into
     * getArguments().
     */
    @SuppressLint("ValidFragment")
    public OtherPowerFragment(String memberId, String sort, String energy_count, String energy_is_select) {
        this.memberId = memberId;
        this.sort = sort;
        this.count = energy_count;
        this.energy_is_select = energy_is_select;
        setArguments(new Bundle());
        setInfo(memberId, sort, energy_count, energy_is_select);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragemtn_other_power;
    }

    @Override
    protected void initData() {
        // Keys match those setInfo writes; note the energy count is stored under "count".
        memberId = getArguments().getString("memberId");
        sort = getArguments().getString("sort");
        count = getArguments().getString("count");
        energy_is_select = getArguments().getString("energy_is_select");
    }

    @Override
    protected void initView() {
        // Any other state leaves the hidden layout until the user acts on tv_watch.
        if ("1".equals(energy_is_select)) setEnergy();
    }

    @Override
    protected void initListener() {
        tvWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(energy_is_select)) {
                    presenter.getPayParams(memberId);
                }
                if ("3".equals(energy_is_select)) new PowerHintDialog(getActivity()).show();
            }
        });
    }

    /**
     * Can be called later to swap in new values; the arguments are updated too so recreation keeps
     * them.
     */
    public void setInfo(String memberId, String sort, String energy_count, String energy_is_select) {
        this.memberId = memberId;
        this.count = energy_count;
        this.energy_is_select = energy_is_select;
        this.sort = sort;
        getArguments().putString("memberId", memberId);
        getArguments().putString("sort", sort);
        getArguments().putString("count", energy_count);
        getArguments().putString("energy_is_select", energy_is_select);
        // tvCount is null before the views are bound, so the view update waits for initView in
        // that case.
        if (tvCount != null) if ("1".equals(energy_is_select)) setEnergy();
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    public OtherInfoCollection.OtherEnergyPresenter initPresenter() {
        return new OtherInfoCollection.OtherEnergyPresenter();
    }

    @Override
    public void getPayParams(EnergyPayData data) {
        // A null reply opens no dialog.
        if (data != null) {
            new PowerPayDialog(getActivity(), data, new PowerPayDialog.MyClick() {
                @Override
                public void pay(int payWay) {
                    // 1 pays via Alipay with the alipay string; 2 hands the wechat data to the
                    // host, which must be an OtherInfoAty for the cast; 3 and 4 both ask for the
                    // pay password, passing type 2 and 1 respectively.
                    switch (payWay) {
                        case 1:
                            aliPay(data.getAlipay());
                            break;
                        case 2:
                            OtherInfoAty aty = (OtherInfoAty) getActivity();
                            aty.wechatPay(data.getWechat());
                            break;
                        case 3:
                            showPayPassword(data, 2);
                            break;
                        case 4:
                            showPayPassword(data, 1);
                            break;
                    }
                }
            }).show();
        }
    }

    @Override
    public void amountPay() {
        showSuccessMessage("支付成功");
        // Reveals the count captured from the arguments, not a value returned by the payment.
        setEnergy();
    }

    @Override
    public void getEnergyInfo(EnergyData data) {
        if (data != null) {
            // Shows the server's energy value and locks tv_watch the same way setEnergy does.
            tvCount.setText(data.getEnergy());
            tvWatch.setEnabled(false);
            tvWatch.setBackgroundResource(R.color.colorTransparent);
            tvWatch.setText("能量值");
        }
    }

    void showPayPassword(EnergyPayData payData, int type) {
        // Only a login with getHasPay() equal to 1 can enter a password; otherwise the dialog
        // offers to open SetPayPasswordActivity.
        if (LoginManager.getInstance().getLogin().getHasPay()==1) {
            HSelector.addPayPassword(getActivity(), "请输入支付密码", new HSelector.DialogListener.OnPassword() {
                @Override
                public void onPasswordFinish(AlertDialog dialog, String password) {
                    // Sends the type chosen in getPayParams together with the payment code from
                    // payData.
                    presenter.amountPaya(type, memberId, payData.getCode(), password);
                }

                @Override
                public void onForget() {
                    backHelper.forward(SetPayPasswordActivity.class);
                }
            });
        } else {
            new com.dw.cqbbj.weight.AlertDialog(context)
                    .setAlertIconRes(R.mipmap.ic_alert_no_pay)
                    .setAlertContent("亲，你还没有设置支付密码呢")
                    .setCelable(true)
                    .setOnHandlerListener("立即前往", new com.dw.cqbbj.weight.AlertDialog.OnHandlerListener() {
                        @Override
                        public void onClick() {
                            backHelper.forward(SetPayPasswordActivity.class);
                        }
                    }).show();
        }
    }

    public void aliPay(final String ali_param) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow finishes, so it runs on this thread;
                // the result string goes back to mHandler as a message with what 1.
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(ali_param, false);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A no-arg Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage runs there and can update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" 代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any status other than success or cancel produces no feedback.
                        setEnergy();
                    } else {
                        // "6001" 代表用户取消支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(getActivity(), "支付已取消，请重新支付",
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                }
            }
        }
    };

    public void setEnergy() {
        // With a null or empty count nothing is revealed and tv_watch stays active.
        if (!TextUtils.isEmpty(count)) {
            tvCount.setText(count);
            tvSort.setText(sort);
            // Disabling tv_watch and clearing its background turns it into a label, so payment
            // can't be started again.
            tvWatch.setEnabled(false);
            tvWatch.setBackgroundResource(R.color.colorTransparent);
            tvWatch.setText("能量值");
        }
    }
}
