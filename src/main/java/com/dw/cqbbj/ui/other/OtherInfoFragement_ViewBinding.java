/*
 * Connects an OtherInfoFragement to its inflated layout. The constructor looks up four TextViews
 * and an EasyRecyclerView by resource id and stores them in the fragment's fields. Clicks on all
 * four text views go to the fragment's single onViewClicked, which receives the clicked view.
 * unbind reverses that work and is meant to run once, after construction, when the fragment's
 * views are torn down; a second call throws IllegalStateException.
 */
package com.dw.cqbbj.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OtherInfoFragement_ViewBinding<T extends OtherInfoFragement> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The four clickable views are held here so unbind can detach their listeners after the
     * fragment's own fields have been nulled.
     */
    private View tvAllView;
    private View tvStartView;
    private View tvMatchView;
    private View tvCompleteView;

    @UiThread
    public OtherInfoFragement_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if tv_all is absent from source, and the
        // quoted description only feeds that error message; castView then checks that the view is
        // a TextView.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks after the previous one. That flag is shared by every such listener, so two rapid
        // taps on different tabs here yield one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        tvStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onViewClicked'");
        target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);
        tvMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so unbind only nulls this field.
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Each anonymous listener captures target, so leaving listeners attached would keep the
        // fragment reachable from its views; unbind therefore detaches them as well as nulling the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAll = null;
        target.tvStart = null;
        target.tvMatch = null;
        target.tvComplete = null;
        target.easyRecyclerView = null;

        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvStartView.setOnClickListener(null);
        tvStartView = null;
        tvMatchView.setOnClickListener(null);
        tvMatchView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;

        this.target = null;
    }
}
