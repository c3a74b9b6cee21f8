/*
 * Shows one listing of pieces, loaded by the "id" extra, and lets the user sell a chosen number of
 * their own pieces to it. initView asks the presenter for the listing. The presenter answers
 * through getDetail, which fills the views, shows at most two trade logs and sets the sale limit.
 * The minus and plus buttons move saleNum within 1..maxNum and recompute both prices. Commit opens
 * a confirm dialog whose confirm calls the presenter's sale, and the sale callback either reloads
 * the listing after a hint dialog or closes this screen and opens the success screen.
 */
package com.dw.cqbbj.ui.piece;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.SaleInfoAdapter;
import com.dw.cqbbj.bean.PieceInfoBean;
import com.dw.cqbbj.bean.SaleBean;
import com.dw.cqbbj.nim.session.SessionHelper;
import com.dw.cqbbj.presenter.PieceMarketCollection;
import com.dw.cqbbj.weight.ConfirmSaleDialog;
import com.dw.cqbbj.weight.ListViewForScrollView;
import com.dw.cqbbj.weight.PieceHintDialog;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class PieceMarketInfoAty extends BaseMvpActivity<PieceMarketCollection.PieceDetailView, PieceMarketCollection.PieceDetailPresenter> implements PieceMarketCollection.PieceDetailView {

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.img_piece_chat)
    ImageView imgPieceChat;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.list_info)
    ListViewForScrollView listInfo;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_remain_desc)
    TextView tvRemainDesc;
    @BindView(R.id.img_cut)
    ImageView imgCut;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    String id;

    PieceInfoBean detail;

    /**
     * The adapter holds this same list, so it is only ever cleared and refilled in place and then
     * notified, never reassigned.
     */
    List<PieceInfoBean.Logs> logs;
    SaleInfoAdapter adapter;

    /**
     * saleNum starts at 0, meaning nothing is chosen yet. maxNum stays 0 until a non-null listing
     * arrives, so until then the plus button cannot raise the count.
     */
    int saleNum = 0,
            maxNum = 0;

    /**
     * totalAmount is saleNum times the unit price; amount is that total after the percentage
     * reduction, truncated to an int.
     */
    int amount,totalAmount;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_piece_detail;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        logs = new ArrayList<>();
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(this, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar);
    }

    @Override
    protected void initView() {
        presenter.getPieceInfo(id);
        adapter = new SaleInfoAdapter(logs, activity);
        listInfo.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.img_back, R.id.tv_more, R.id.tv_contract, R.id.tv_commit, R.id.img_piece_chat, R.id.img_cut, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_more:
                // detail is null until the first load returns, so the trade-log and chat buttons
                // do nothing before then.
                if (detail != null) {
                    logs.clear();
                    // Replaces the two-entry preview with every log and hides the button, so the
                    // full list can be shown only once per load.
                    logs.addAll(detail.getTranslate_logs());
                    adapter.notifyDataSetChanged();
                    tvMore.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_contract:
            case R.id.img_piece_chat:
                if (detail != null) {
                    SessionHelper.startP2PSession(context, detail.getIm_account());
                }
                break;
            case R.id.img_cut:
                // The minus button never takes the count below 1; from the initial 0 it does
                // nothing, so the first tap must be on plus.
                if (saleNum > 1) {
                    saleNum -= 1;
                    tvCount.setText(saleNum + "");
                    totalAmount = saleNum * detail.getPrice();
                    // Example: price 50 and saleNum 3 give totalAmount 150; a reduction of 10
                    // gives 150 * 0.9 = 135. The int cast drops fractions, so a total of 7 with a
                    // reduction of 15 gives 5.95, shown as 5.
                    amount = (int) (totalAmount * (1 - detail.getBuy_complate_reduce() / 100F));
                    tvAmount.setText(amount + "");

                }
                break;
            case R.id.img_add:
                // maxNum is above 0 only after a non-null listing has been stored, so detail is
                // set whenever this branch changes the count.
                if (saleNum < maxNum) {
                    saleNum += 1;
                    tvCount.setText(saleNum + "");
                    totalAmount = saleNum * detail.getPrice();
                    amount = (int) (totalAmount * (1 - detail.getBuy_complate_reduce() / 100F));
                    tvAmount.setText(amount + "");
                }
                break;
            case R.id.tv_commit:
                // This guard is what blocks a sale of zero, since the count starts at 0 and is
                // reset to 0 on every load.
                if (saleNum == 0) {
                    showWarningMessage("出售数量必须大于0");
                } else {
                    new ConfirmSaleDialog(activity, new ConfirmSaleDialog.MyClick() {
                        @Override
                        public void sure() {
                            // The count goes to the presenter as a string, together with the
                            // listing id read from the intent.
                            presenter.sale(id,saleNum + "");
                        }
                    },detail.getName(),saleNum + "",totalAmount + "",amount + "").show();
                }
                break;
        }
    }

    @Override
    public PieceMarketCollection.PieceDetailPresenter initPresenter() {
        return new PieceMarketCollection.PieceDetailPresenter();
    }

    /**
     * Every load starts the sale afresh at count 0. A null result clears detail and the sale limit
     * but leaves the listing's views as they were.
     */
    @Override
    public void getDetail(PieceInfoBean data) {
        detail = data;
        saleNum = maxNum = amount = totalAmount = 0;
        tvCount.setText(saleNum + "");
        tvAmount.setText(amount + "");
        if (data != null) {
            ImageLoad.loadRound(activity, imgHead, detail.getImage());
            tvTitle.setText(detail.getName());
            tvUser.setText("发布者：" + detail.getUser_name());
            tvPrice.setText("" + detail.getPrice());
            tvTotal.setText("" + detail.getNum());
            tvSale.setText("" + detail.getTranslate_num());
            tvRemain.setText("" + detail.getRemain_num());
            tvDesc.setText(detail.getPart_translate_rule());
            logs.clear();
            List<PieceInfoBean.Logs> translateLogs = detail.getTranslate_logs();
            // Up to two logs are shown directly and the more button stays hidden. With three or
            // more, only the first two are shown and the button is enabled to reveal the rest.
            // With none, the button stays visible but disabled, as a gray notice.
            if (translateLogs != null && translateLogs.size() != 0) {
                if (translateLogs.size() <= 2) {
                    tvMore.setVisibility(View.GONE);
                    logs.addAll(translateLogs);
                    adapter.notifyDataSetChanged();
                } else {

                    logs.addAll(translateLogs.subList(0, 2));
                    adapter.notifyDataSetChanged();
                    tvMore.setText("查看更多交易信息");
                    tvMore.setEnabled(true);
                    tvMore.setTextColor(getResources().getColor(R.color.colorTextBlue));
                    tvMore.setVisibility(View.VISIBLE);
                }
            } else {
                tvMore.setText("暂无交易信息");
                tvMore.setEnabled(false);
                tvMore.setTextColor(getResources().getColor(R.color.colorTextGray));
                tvMore.setVisibility(View.VISIBLE);
            }
            // The plus button is capped at this limit, so with a limit of 0 or less the user
            // cannot pick any amount and only the red notice is shown.
            maxNum = detail.getMax_sale_num();
            if (detail.getMax_sale_num() > 0) {
                tvRemainDesc.setText(detail.getNotice_msg());
                tvRemainDesc.setTextColor(getResources().getColor(R.color.colorTextOrange));
            } else {
                tvRemainDesc.setText("您暂无相关碎片可出售");
                tvRemainDesc.setTextColor(getResources().getColor(R.color.colorTextRed));
            }
        }

    }

    @Override
    public void sale(SaleBean data) {
        // The OK result is set before branching, so the calling screen receives it whether this
        // screen closes now or after a later reload.
        setResult(RESULT_OK);
        // When is_refresh is 2, the confirm in the hint dialog reloads the listing, and getDetail
        // then resets the count and prices to 0.
        if (data.getIs_refresh() == 2) {
            // 刷新页面并提示
            new PieceHintDialog(activity, new PieceHintDialog.MyClick() {
                @Override
                public void sure() {
                    presenter.getPieceInfo(id);
                }
            }).show();
        } else {
            finish();
            // The success screen reads this extra with getStringExtra, so it appears there only if
            // it was put as a String.
            Intent intent = new Intent(activity, SalePieceSuccessAty.class);
            intent.putExtra("amount",data.getIntegral());
            backHelper.forward(intent);
        }

    }
}
