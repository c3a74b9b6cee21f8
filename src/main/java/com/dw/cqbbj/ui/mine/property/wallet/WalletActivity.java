/*
 * Screen that lists either the wallet transaction log or the energy integral log in one paged
 * recycler, under a PropertyHeader whose pager page decides which log is shown. position starts
 * from the headerIndex extra and changes when the header page is swiped. Every fresh load resets
 * page to 1 and asks the presenter for page 1. The presenter answers through setWalletRecord or
 * setIntegralLog, which set the header value, append rows, advance page and set up load-more.
 * Header actions that need identity verification first fetch fresh user info and then continue in
 * setUserInfo.
 */
package com.dw.cqbbj.ui.mine.property.wallet;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dw.cqbbj.Constants;
import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.WalletAdapter;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.dw.cqbbj.bean.PropertyBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.bean.WalletBean;
import com.dw.cqbbj.bean.WalletRecordBean;
import com.dw.cqbbj.presenter.WalletCollection;
import com.dw.cqbbj.ui.home.ShakeIndexActivity;
import com.dw.cqbbj.ui.mine.info.AuthenticationActivity;
import com.dw.cqbbj.ui.mine.property.wallet.bank.BankCardActivity;
import com.dw.cqbbj.ui.mine.property.wallet.recharge.RechargeActivity;
import com.dw.cqbbj.ui.mine.property.wallet.withdrawal.WithdrawalActivity;
import com.dw.cqbbj.ui.piece.PieceMarketAty;
import com.dw.cqbbj.weight.AlertDialog;
import com.dw.cqbbj.weight.EmptyFooter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseMvpActivity<WalletCollection.View, WalletCollection.Presenter> implements WalletCollection.View {

    public static final int INTEGRAL = 1;
    public static final int WALLET = 0;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private WalletAdapter adapter;
    private EmptyFooter emptyFooter;
    private PropertyHeader header;
    /**
     * Balance from the last first-page wallet load, passed to recharge and withdrawal when
     * setUserInfo resumes those flows. It stays 0.00 until such a load arrives.
     */
    private String balance = "0.00";

    /**
     * WALLET or INTEGRAL. It decides which log a refresh loads and which title and empty text
     * apply.
     */
    private int position = WALLET;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("headerIndex", WALLET);
        emptyFooter = new EmptyFooter(context, R.drawable.ic_base_no_data, "暂无资金明细");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("余额");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new WalletAdapter(context));
        // The header must exist before the first response arrives, because both result callbacks
        // call header.setIndex and write the header value.
        adapter.addHeader(header = new PropertyHeader(context));
        if (position == WALLET) {
            page = 1;
            presenter.getTransactionLog(1);
        } else {
            page = 1;
            presenter.getIntegralLog(1);
        }
    }


    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1 of whichever log is showing and resets the
                // empty text to match that log.
                emptyFooter.setDataExceptionTxt(position == WALLET ? "暂无资金明细" : "暂无能量积分明细");
                if (position == WALLET) {
                    page = 1;
                    presenter.getTransactionLog(1);
                } else {
                    page = 1;
                    presenter.getIntegralLog(1);
                }
            }
        });
        header.setListener(new WalletHeaderView.OnHandlerListener() {
            @Override
            public void onClickBankCard() {
                // If the cached login is not verified, the status is checked again against fresh
                // user info. The action string tells setUserInfo which flow to resume.
                if (LoginManager.getInstance().getLogin().getAuth() != Constants.AuthenticationStatus.PASS) {
                    // WalletActivity.super bypasses this class's showLoading override, which only
                    // acts while isFirst, so the base loading indicator appears during the
                    // user-info request.
                    WalletActivity.super.showLoading();
                    presenter.getUserInfo("bank");
                } else {
                    backHelper.forward(BankCardActivity.class);
                }
            }

            @Override
            public void onClickRecharge(String balance) {
                if (LoginManager.getInstance().getLogin().getAuth() != Constants.AuthenticationStatus.PASS) {
                    WalletActivity.super.showLoading();
                    presenter.getUserInfo("recharge");
                } else {
                    Intent intent = new Intent(context, RechargeActivity.class);
                    intent.putExtra("balance", balance);
                    // Request code 0 makes onActivityResult reload the transaction log after the
                    // recharge or withdrawal screen returns RESULT_OK.
                    backHelper.forward(intent, 0);
                }
            }

            @Override
            public void onClickWithdraw(String balance) {
                if (LoginManager.getInstance().getLogin().getAuth() != Constants.AuthenticationStatus.PASS) {
                    WalletActivity.super.showLoading();
                    presenter.getUserInfo("withdrawal");
                } else {
                    Intent intent = new Intent(context, WithdrawalActivity.class);
                    intent.putExtra("balance", balance);
                    backHelper.forward(intent, 0);
                }
            }
        });
        header.setEnergyListener(new EnergyIntegralHeaderView.OnHandlerListener() {
            @Override
            public void onGoMarket() {
                // Request code 1 reloads the integral log when the market or shake screen returns,
                // whatever its result.
                backHelper.forward(PieceMarketAty.class, 1);
            }

            @Override
            public void onShake() {
                backHelper.forward(ShakeIndexActivity.class, 1);
            }
        });
        header.addOnPageSelectedListener(new PropertyHeader.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int index) {
                // Swiping the header switches the shown log. The position, empty text and title
                // follow the new page, and the list restarts from page 1.
                position = index;
                emptyFooter.setDataExceptionTxt(index == WALLET ? "暂无资金明细" : "暂无能量积分明细");
                titleBar.setTitleText(index == WALLET ? "余额" : "能量积分");
                if (index == WALLET) {
                    page = 1;
                    presenter.getTransactionLog(1);
                } else {
                    page = 1;
                    presenter.getIntegralLog(1);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 reloads the transaction log only with RESULT_OK, while code 1 reloads the
        // integral log for any result. Both set page to 1, so the response replaces the list
        // instead of appending to it.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            page = 1;
            presenter.getTransactionLog(1);
        }
        if (requestCode == 1) {
            page = 1;
            presenter.getIntegralLog(1);
        }
    }

    @Override
    public void setIntegralLog(EnergyIntegralBean data) {
        // Clearing isFirst on any response means later loads no longer switch to the full-screen
        // progress or error views.
        isFirst = false;
        header.setIndex(position);
        // Page 1 clears the rows and sets the header value, and later pages only append. page goes
        // up only when rows arrive: page 1 with rows makes it 2, while an empty response leaves it
        // unchanged.
        if (page <= 1) {
            adapter.removeAll();
            header.setIntegral(data.getOwn().getIntegral());
        }
        List<PropertyBean> beans = new ArrayList<>();
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            page++;
            // The load-more callback reads page when it fires, so after a first page with rows it
            // asks for page 2.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getIntegralLog(page);

                }
            });
            for (EnergyIntegralBean.ListBean listBean : data.getList()) {
                beans.add(listBean.toPropertyBean());
            }
        }
        adapter.addAll(beans);
        easyRecyclerView.showRecycler();
        // getCount counts rows only. The empty footer is added when there are no rows and at most
        // one footer already exists, and it is removed once rows are present.
        if (adapter.getCount() == 0) {
            if (adapter.getFooterCount() <= 1) {
                adapter.addFooter(emptyFooter);
            }
        } else {
            if (adapter.getFooterCount() > 0) {
                adapter.removeFooter(emptyFooter);
            }
        }
    }

    @Override
    public void setWalletRecord(WalletBean.OwnBean data, List<WalletRecordBean> list) {
        isFirst = false;
        header.setIndex(position);
        // The balance field and the header value are updated only on page 1, and later pages only
        // append rows.
        if (page <= 1) {
            adapter.removeAll();
            balance = data.getBalance();
            header.setBalance(data.getBalance());

        }
        List<PropertyBean> beans = new ArrayList<>();
        if (list != null && list.size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getTransactionLog(page);

                }
            });
            for (WalletRecordBean recordBean : list) {
                beans.add(recordBean.toPropertyBean());
            }
        }
        adapter.addAll(beans);
        easyRecyclerView.showRecycler();
        if (adapter.getCount() == 0) {
            if (adapter.getFooterCount() <= 1) {
                adapter.addFooter(emptyFooter);
            }
        } else {
            if (adapter.getFooterCount() > 0) {
                adapter.removeFooter(emptyFooter);
            }
        }
    }

    @Override
    public void setUserInfo(String action, UserInfoBean data) {
        LoginManager.getInstance().syncLoginInfo(data);
        // Auth is checked again after syncing. If it is still unverified, a prompt leads to the
        // verification screen with request code 13, which onActivityResult does not handle. If
        // verified, the stored action resumes, and any action other than bank or recharge goes to
        // withdrawal.
        if (LoginManager.getInstance().getLogin().getAuth() != Constants.AuthenticationStatus.PASS) {
            new AlertDialog(context).setAlertIconRes(R.mipmap.ic_alert_no_auth)
                    .setAlertContent("亲，你还没有完成实名认证呢")
                    .setCelable(true)
                    .setOnHandlerListener("立即前往", new AlertDialog.OnHandlerListener() {
                        @Override
                        public void onClick() {
                            backHelper.forward(AuthenticationActivity.class, 13);
                        }
                    }).show();
        } else {
            if (TextUtils.equals(action, "bank")) {
                backHelper.forward(BankCardActivity.class);
            } else if (TextUtils.equals(action, "recharge")) {
                Intent intent = new Intent(context, RechargeActivity.class);
                intent.putExtra("balance", balance);
                backHelper.forward(intent, 0);
            } else {
                Intent intent = new Intent(context, WithdrawalActivity.class);
                intent.putExtra("balance", balance);
                backHelper.forward(intent, 0);
            }
        }
    }

    @Override
    public WalletCollection.Presenter initPresenter() {
        return new WalletCollection.Presenter();
    }


    /**
     * Only the first load replaces the list with the progress view. Later loads rely on the
     * refresh spinner, which hideLoading stops.
     */
    @Override
    public void showLoading() {
        if (isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException apiException) {
        // The error view replaces the list only if no response has arrived yet, so a later failure
        // keeps the rows already shown.
        super.requestException(apiException);
        if (isFirst)
            easyRecyclerView.showError();
    }
}
