/*
 * Shows one record fetched by the id passed in the intent. Its transaction logs are previewed two
 * at a time, and a "more" control reveals them all. The action button depends on status. Status 1
 * cancels in stages: cancelInfo fetches data, a confirmation dialog shows it, and then cancel
 * runs. Statuses 2 and 3 delete after a confirm prompt. cancel sets RESULT_OK and refetches the
 * record, while delete sets RESULT_OK and finishes, so the list screen reloads either way.
 */
package com.dw.cqbbj.ui.mine.partbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.SaleInfoAdapter;
import com.dw.cqbbj.bean.PieceCancelBean;
import com.dw.cqbbj.bean.PieceInfoBean;
import com.dw.cqbbj.presenter.PartBuyCollection;
import com.dw.cqbbj.weight.ConfirmCancelDialog;
import com.dw.cqbbj.weight.ListViewForScrollView;
import com.dw.cqbbj.weight.selector.HSelector;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class PartBuyDetailAty extends BaseMvpActivity<PartBuyCollection.PartDetailView, PartBuyCollection.PartDetailPresenter> implements PartBuyCollection.PartDetailView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.img_piece_chat)
    ImageView imgPieceChat;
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
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.list_info)
    ListViewForScrollView listInfo;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    /**
     * Read from the "id" extra and reused for every presenter call on this screen.
     */
    String id;
    /**
     * Null until getInfo stores a response; the "more" tap does nothing while it is null.
     */
    PieceInfoBean detail;
    /**
     * The list the adapter is built with; later code changes it in place and then notifies the
     * adapter.
     */
    List<PieceInfoBean.Logs> logs;
    SaleInfoAdapter adapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_part_detail;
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
        // getInfo uses adapter, so the response must arrive after the next two lines have run.
        presenter.getPieceInfo(id);
        adapter = new SaleInfoAdapter(logs, activity);
        listInfo.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.img_back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_more:
                if (detail != null) {
                    //刷新转卖信息
                    logs.clear();
                    // All logs replace the two-row preview, and the control hides because nothing
                    // is left to reveal.
                    logs.addAll(detail.getTranslate_logs());
                    adapter.notifyDataSetChanged();
                    tvMore.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public PartBuyCollection.PartDetailPresenter initPresenter() {
        return new PartBuyCollection.PartDetailPresenter();
    }

    @Override
    public void getInfo(PieceInfoBean data) {
        // Stored even when null, which keeps the "more" tap inert.
        this.detail = data;
        if (data != null) {
            ImageLoad.loadRound(activity, imgHead, detail.getImage());
            tvTitle.setText(detail.getName());
            tvUser.setText("发布者：" + detail.getUser_name());
            tvPrice.setText("" + detail.getPrice());
            tvTotal.setText("" + detail.getNum());
            tvSale.setText("" + detail.getTranslate_num());
            tvRemain.setText("" + detail.getRemain_num());
            tvDesc.setText(detail.getPart_translate_rule());
            tvDate.setText(detail.getDatetime());
            //转卖信息
            logs.clear();
            List<PieceInfoBean.Logs> list = detail.getTranslate_logs();
            // There are three cases. No logs shows a disabled gray message. One or two logs are
            // all shown and the control is hidden. More than two shows the first two with an
            // enabled blue control, so 5 logs show rows 0 and 1 and the other 3 appear on tap.
            if (list == null || list.size() == 0) {
                tvMore.setText("暂无交易信息");
                tvMore.setEnabled(false);
                tvMore.setTextColor(getResources().getColor(R.color.colorTextGray));
                tvMore.setVisibility(View.VISIBLE);
            } else if (list.size() <= 2) {
                tvMore.setVisibility(View.GONE);
                logs.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                // subList(0, 2) takes elements 0 and 1.
                logs.addAll(list.subList(0, 2));
                adapter.notifyDataSetChanged();
                tvMore.setText("查看更多交易信息");
                tvMore.setEnabled(true);
                tvMore.setTextColor(getResources().getColor(R.color.colorTextBlue));
                tvMore.setVisibility(View.VISIBLE);
            }
            //状态及按钮
            tvStatus.setText(detail.getStatus_num());
            // A status other than 1, 2 or 3 leaves the button's previous text, background and
            // listener in place.
            switch (detail.getStatus()) {
                case 1:
                    tvStatus.setBackgroundResource(R.drawable.shape_btn_round_orange_dark);
                    tvCommit.setText("取消求购");
                    tvCommit.setBackgroundResource(R.drawable.shape_btn_round_accent);
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling first fetches data for the confirmation dialog instead of
                            // cancelling at once.
                            presenter.cancelInfo(id);

                        }
                    });
                    break;
                case 2:
                    tvStatus.setBackgroundResource(R.drawable.shape_btn_round_orange_dark);
                    tvCommit.setText("删除");
                    tvCommit.setBackgroundResource(R.drawable.shape_btn_round_red);
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确认删除
                            HSelector.choose(activity, "是否确认删除求购信息", new HSelector.DialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    presenter.delete(id);
                                }
                            });
                        }
                    });
                    break;
                case 3:
                    tvStatus.setBackgroundResource(R.drawable.shape_btn_round_gray_dark);
                    tvCommit.setText("删除");
                    tvCommit.setBackgroundResource(R.drawable.shape_btn_round_red);
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确认删除
                            HSelector.choose(activity, "是否确认删除求购信息", new HSelector.DialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    presenter.delete(id);
                                }
                            });
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void cancelInfo(PieceCancelBean data) {
        //确认取消
        if (data != null) {
            // The dialog shows the fetched data, and its sure() is the only path to
            // presenter.cancel; null data shows no dialog.
            new ConfirmCancelDialog(activity, new ConfirmCancelDialog.MyClick() {
                @Override
                public void sure() {
                    presenter.cancel(id);
                }
            }, data).show();
        }
    }

    @Override
    public void cancel() {
        showSuccessMessage("求购取消成功");
        // RESULT_OK makes the list reload on return; the screen stays open and refetches to show
        // the new status.
        setResult(RESULT_OK);
        //刷新详情
        presenter.getPieceInfo(id);
    }

    @Override
    public void delete() {
        showSuccessMessage("求购删除成功");
        setResult(RESULT_OK);
        // The record no longer exists, so the screen closes instead of refetching.
        finish();
    }
}
