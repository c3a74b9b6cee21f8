/*
 * Shows one category of the user's messages as a paged, pull-to-refresh list and opens the screen
 * each message points to. newInstance stores the category in the arguments, initData reads it
 * back, and initView builds the list before requesting the first page and the user info through
 * the presenter. Results come back through the View callbacks: setMesageLsit fills the list and
 * advances page, setUserInfo passes unread counts to the MessageActivity given by setActivity, and
 * delete and readAllMessage reload page 1. The inherited page and isFirst fields link these
 * callbacks across requests.
 */
package com.dw.cqbbj.ui.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.MessageListAdapter;
import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.MessageBean;
import com.dw.cqbbj.bean.MessageDetailBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.presenter.MessageCollection;
import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.home.NeedsDetailAty;
import com.dw.cqbbj.ui.mine.energyintegral.EnergyIntegralActivity;
import com.dw.cqbbj.ui.mine.friend.FriendsActivity;
import com.dw.cqbbj.ui.mine.info.AuthenticationActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpDetailsActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpMeDetailsActivity;
import com.dw.cqbbj.ui.mine.property.wallet.WalletActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseDetailsActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.log.DepotExchangeDetailsActivity;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.List;

public class MessageListFragment extends BaseMvpFragment<MessageCollection.View, MessageCollection.Presenter> implements MessageCollection.View {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private MessageListAdapter adapter;
    /**
     * Message category sent with every list request; it defaults to 1, but initData overwrites it
     * from the arguments, so the fragment expects to be created through newInstance.
     */
    private int type = 1;

    public static MessageListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new MessageListAdapter(context));
        easyRecyclerView.setEmptyView(new EmptyView(context, R.mipmap.ic_empty_message, "您还没有消息"));

        // Assigning page = 1 inline makes this request the first page; the user-info request
        // supplies the unread counts that setUserInfo hands to the host activity.
        presenter.gteMessageList(type, page = 1);
        presenter.getUserInfo();
    }

    /**
     * Host screen that receives the unread counts; only setActivity assigns it, and setUserInfo
     * calls it, so setActivity must run before user info arrives.
     */
    MessageActivity activity;

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public MessageListFragment setActivity(MessageActivity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so setMesageLsit clears the old rows before
                // adding the new ones.
                presenter.gteMessageList(type, page = 1);
            }
        });

        adapter.setOnHandlerListener(new MessageListAdapter.OnHandlerListener() {
            @Override
            public void onClick(String id, int type, MessageBean data) {
                if (type == 3) {
                    Intent intent = new Intent(context, AuthenticationActivity.class);
                    context.startActivity(intent);
                } else if (type == 5) {
                    Intent intent = new Intent(context, WalletActivity.class);
                    intent.putExtra("headerIndex", WalletActivity.WALLET);
                    context.startActivity(intent);
                } else if (type == 6) {
                    Intent intent = new Intent(context, EnergyIntegralActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("userinfo", LoginManager.getInstance().getUserInfoBean());
                    context.startActivity(intent);
                } else if (type == 7) {
                    Intent intent = new Intent(context, OrderHelpDetailsActivity.class);
                    intent.putExtra("id", TextUtils.isEmpty(data.getParma()) ? "" : data.getParma());
                    context.startActivity(intent);
                } else if (type == 8) {
                    Intent intent = new Intent(context, OrderHelpMeDetailsActivity.class);
                    intent.putExtra("id", TextUtils.isEmpty(data.getParma()) ? "" : data.getParma());
                    context.startActivity(intent);
                } else if (type == 9) {
                    Intent intent = new Intent(context, WalletActivity.class);
                    intent.putExtra("headerIndex", WalletActivity.INTEGRAL);
                    context.startActivity(intent);
                } else if (type == 10) {

                    Intent intent = new Intent(context, NeedsDetailAty.class);
                    intent.putExtra("id", TextUtils.isEmpty(data.getParma()) ? "" : data.getParma());
                    context.startActivity(intent);
                } else if (type == 11) {

                    Intent intent = new Intent(context, FriendsActivity.class);
                    intent.putExtra("type", FriendsActivity.FANS);
                    context.startActivity(intent);
                } else if (type == 13) {

                    Intent intent = new Intent(context, WarehouseDetailsActivity.class);
                    intent.putExtra("id", TextUtils.isEmpty(data.getParma()) ? "" : data.getParma());
                    context.startActivity(intent);
                } else if (type == 14) {

                    Intent intent = new Intent(context, DepotExchangeDetailsActivity.class);
                    intent.putExtra("id", TextUtils.isEmpty(data.getParma()) ? "" : data.getParma());
                    context.startActivity(intent);
                } else {
                    presenter.getDetail(id);
                }

                // Runs after every branch, so each tap marks the message viewed; on success the
                // user info is fetched again so the unread counts refresh, and failures are
                // ignored.
                ServiceFactory.createService(FactoryInters.class).msgViewd(id)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new CommonSubscriber<Object>() {
                            @Override
                            public void onNext(Object data) {
                                presenter.getUserInfo();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                            }
                        });
            }

            @Override
            public void onDelete(MessageBean data) {
                presenter.delete(data);
            }
        });

    }

    @Override
    public MessageCollection.Presenter initPresenter() {
        return new MessageCollection.Presenter();
    }

    /**
     * Called after the presenter deletes a message. Removing the last shown row refetches page 1
     * rather than leaving the list blank.
     */
    @Override
    public void delete(MessageBean data) {
        showSuccessMessage("删除成功");
        adapter.remove(data);
        if (adapter.getCount() <= 0) {
            presenter.gteMessageList(type, page = 1);
        }
    }

    @Override
    public void setDetail(MessageDetailBean data) {
        WebActivity.start(context, "消息详情", data.getContent());
    }

    @Override
    public void setUserInfo(UserInfoBean data) {
        // Counts arrive as strings, and an empty string leaves the count at 0, so "" and "4" give
        // 0 and 4.
        int systemUnread = 0, orderUnread = 0;

        if (!TextUtils.isEmpty(data.getSystem_no_read_num())) {
            systemUnread = Integer.valueOf(data.getSystem_no_read_num());
        }
        if (!TextUtils.isEmpty(data.getOrder_no_read_num())) {
            orderUnread = Integer.valueOf(data.getOrder_no_read_num());
        }

        activity.setPoint(systemUnread, orderUnread);
    }

    @Override
    public void readAllMessage(int type) {
        presenter.getUserInfo();
        presenter.gteMessageList(this.type, page = 1);
    }

    @Override
    public void setMesageLsit(List<MessageBean> data) {
        // Clearing isFirst after the first result stops showLoading and requestException from
        // replacing the shown rows with the progress or error view on later loads.
        isFirst = false;
        // page is still 1 on a fresh load, so old rows are dropped; on later pages they are kept
        // and the new rows are appended.
        if (page <= 1) adapter.clear();
        if (data != null && data.size() > 0) {
            // A non-empty page moves page forward, so after page 1 arrives page is 2, and the
            // more-show listener then requests page 2 when the list end is shown. An empty page
            // ends paging with showNoMore.
            page += 1;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.gteMessageList(type, page);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(data);
    }

    @Override
    public void showLoading() {
        if (isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner once any request finishes.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException ex) {
        super.requestException(ex);

        // The error view is shown only before any list has arrived, so later failures keep the
        // rows already shown.
        if (isFirst)
            easyRecyclerView.showError();
    }

}
