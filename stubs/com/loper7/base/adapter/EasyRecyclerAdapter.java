package com.loper7.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.DisplayUtil;

/**
 * Stand-in for the loper7 base library: the list adapter base (subclasses create their holders
 * in OnCreateViewHolder). Paging uses one footer kept at footer index 0: "加载中..." that calls
 * onMoreShow once when it is shown (until the listener is set again), or "没有更多了".
 */
public abstract class EasyRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {
    private final MoreFooter moreFooter = new MoreFooter();

    public EasyRecyclerAdapter(Context context) {
        super(context);
    }

    public void setOnMoreShowListener(OnMoreShowListener listener) {
        moreFooter.listener = listener;
        moreFooter.noMore = false;
        installMoreFooter();
    }

    public void showNoMore() {
        moreFooter.noMore = true;
        installMoreFooter();
    }

    private void installMoreFooter() {
        boolean added = !footers.contains(moreFooter);
        if (added) {
            footers.add(0, moreFooter);
        }
        int at = getItemCount() - footers.size();
        if (added) {
            notifyItemInserted(at);
        } else {
            notifyItemChanged(at);
        }
    }

    public interface OnMoreShowListener {
        void onMoreShow();
    }

    private static class MoreFooter implements ItemView {
        OnMoreShowListener listener;
        boolean noMore;

        @Override
        public View onCreateView(ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtil.dip2px(parent.getContext(), 44)));
            return text;
        }

        @Override
        public void onBindView(View view) {
            ((TextView) view).setText(noMore ? "没有更多了" : "加载中...");
            final OnMoreShowListener l = noMore ? null : listener;
            if (l != null) {
                listener = null;
                view.post(l::onMoreShow);
            }
        }
    }
}
