/*
 * Binds PieceMarketInfoAty to its layout. Twenty fields on the activity are filled with views
 * found by resource id. Clicks from seven of them (imgBack, tvContract, imgPieceChat, tvMore,
 * imgCut, imgAdd and tvCommit) go to the activity's single onViewClicked. Lookups run in order,
 * and the first missing id or wrong view class throws IllegalStateException, so fields after it
 * stay unset. The seven clickable views are also held here so that unbind can detach their
 * listeners after nulling the activity's fields; unbind runs once, and a repeat throws.
 */
package com.dw.cqbbj.ui.piece;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.dw.cqbbj.weight.ListViewForScrollView;

public class PieceMarketInfoAty_ViewBinding<T extends PieceMarketInfoAty> implements Unbinder {
    protected T target;

    /**
     * One entry per view with a listener. Each is set in the constructor and cleared in unbind, so
     * adding a clickable view needs a field here and a matching pair of lines in unbind.
     */
    private View imgBackView;
    private View tvContractView;
    private View imgPieceChatView;
    private View tvMoreView;
    private View imgCutView;
    private View imgAddView;
    private View tvCommitView;

    @UiThread
    public PieceMarketInfoAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Stored as a plain View without a cast.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Debounced: a tap that arrives before the main thread re-enables clicks is dropped, and
        // the flag behind this is shared with the other six listeners below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onViewClicked'");
        target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
        tvContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_piece_chat, "field 'imgPieceChat' and method 'onViewClicked'");
        target.imgPieceChat = Utils.castView(view, R.id.img_piece_chat, "field 'imgPieceChat'", ImageView.class);
        imgPieceChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain display views: each is found and cast in one call, has no listener, and is
        // released only by the nulling in unbind.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
        target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // castView requires an instance of ListViewForScrollView, so a plain ListView under
        // list_info fails construction.
        target.listInfo = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'listInfo'", ListViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRemainDesc = Utils.findRequiredViewAsType(source, R.id.tv_remain_desc, "field 'tvRemainDesc'", TextView.class);
        // imgCut and imgAdd report to the same onViewClicked as every other control here, so only
        // the view passed in distinguishes them.
        view = Utils.findRequiredView(source, R.id.img_cut, "field 'imgCut' and method 'onViewClicked'");
        target.imgCut = Utils.castView(view, R.id.img_cut, "field 'imgCut'", ImageView.class);
        imgCutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        imgAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // tv_commit is the last lookup. If any earlier lookup threw, this listener is never
        // attached and no binding is returned.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The guard runs before any nulling, so a second call throws here instead of dereferencing
        // the view fields already cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewStatusBar = null;
        target.imgBack = null;
        target.tvContract = null;
        target.imgPieceChat = null;
        target.imgHead = null;
        target.tvTitle = null;
        target.tvUser = null;
        target.tvPrice = null;
        target.tvTotal = null;
        target.tvSale = null;
        target.tvRemain = null;
        target.tvDesc = null;
        target.listInfo = null;
        target.tvMore = null;
        target.tvRemainDesc = null;
        target.imgCut = null;
        target.tvCount = null;
        target.imgAdd = null;
        target.tvAmount = null;
        target.tvCommit = null;

        // Listeners are removed after the fields are nulled. Each anonymous listener captures the
        // activity, so a view left with one would keep the activity reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvContractView.setOnClickListener(null);
        tvContractView = null;
        imgPieceChatView.setOnClickListener(null);
        imgPieceChatView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        imgCutView.setOnClickListener(null);
        imgCutView = null;
        imgAddView.setOnClickListener(null);
        imgAddView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        // Clearing target last is what arms the guard above for any later call.
        this.target = null;
    }
}
