/*
 * Shows each FirstType as an item_second_type row: its name, and below it a tag for every entry in
 * its sub list. On every bind, setData rebuilds the tags and decides whether the row is a leaf,
 * meaning it produced no tags. Picks go to the single MyClick through onItem. A tag reports its
 * own name and id plus the row's id. A leaf row's name reports its own name, then its own id
 * twice.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import am.widget.wraplayout.WrapLayout;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.FirstType;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Second-level types, each with its third-level types as tappable tags. Tapping a tag reports
 * that type (title, id) and its second-level id; a group without sub types is picked itself.
 */
public class SecondTypeAdapter extends EasyRecyclerAdapter<FirstType> {

    public SecondTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(parent);
    }

    class TypeViewHolder extends BaseViewHolder<FirstType> {
        TextView tvName;
        WrapLayout wrapLayout;

        public TypeViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_second_type);
            tvName = itemView.findViewById(R.id.tv_name);
            wrapLayout = itemView.findViewById(R.id.wrapLayout);
        }

        @Override
        public void setData(final FirstType data) {
            super.setData(data);
            tvName.setText(data.name);
            // Clears the previous item's tags, since rows are recycled.
            wrapLayout.removeAllViews();
            if (data.sub != null) {
                for (final FirstType sub : data.sub) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tag, wrapLayout, false);
                    ((TextView) view.findViewById(R.id.tv_tag)).setText(sub.name);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: a tag with id "12" under group id "3" calls onItem(name,
                            // "12", "3").
                            if (click != null) click.onItem(sub.name, sub.id, data.id);
                        }
                    });
                    wrapLayout.addView(view);
                }
            }
            // The row is a leaf when sub is null or empty, because no tags were added in either
            // case.
            final boolean leaf = wrapLayout.getChildCount() == 0;
            wrapLayout.setVisibility(leaf ? View.GONE : View.VISIBLE);
            // Non-leaf rows get a null listener, so the group name cannot be picked on its own.
            tvName.setOnClickListener(leaf ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) click.onItem(data.name, data.id, data.id);
                }
            } : null);
            // Setting a listener makes the view clickable, but passing null does not undo that, so
            // clickable is set explicitly. Without this, a recycled row that was once a leaf would
            // stay clickable with no action.
            tvName.setClickable(leaf);
        }
    }

    private MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    /**
     * id is the picked type, id2 the second-level type it belongs to.
     */
    public interface MyClick {
        void onItem(String title, String id, String id2);
    }
}
