/*
 * Keeps data items between header and footer ItemViews in one adapter. Headers and footers get
 * view types of -2 and below, and positions are mapped back to data indexes for clicks and
 * binding.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the EasyRecyclerView library: an adapter over a list of items, with header and
 * footer views (ItemView) around them. Positions given to the app (item click, getItem) count
 * the data only.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    protected final List<ItemView> footers = new ArrayList<>();
    // 头尾视图的 viewType：-2 - 在此列表中的下标
    private final List<ItemView> kinds = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    /**
     * The context is not kept, unlike the library's adapter, which stores it for getContext.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void add(T object) {
        mObjects.add(object);
        notifyDataSetChanged();
    }

    /**
     * null 时不添加；只通知新增的行，头尾不重新绑定
     */
    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (collection != null) {
            mObjects.addAll(collection);
        }
        notifyItemRangeInserted(headers.size() + mObjects.size() - count, count);
    }

    public void remove(T object) {
        mObjects.remove(object);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public void removeAll() {
        int count = mObjects.size();
        mObjects.clear();
        notifyItemRangeRemoved(headers.size(), count);
    }

    public List<T> getAllData() {
        return mObjects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * 数据条数（不含头尾）
     */
    public int getCount() {
        return mObjects.size();
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooter(ItemView view) {
        int index = footers.indexOf(view);
        if (index >= 0) {
            footers.remove(index);
            notifyItemRemoved(headers.size() + mObjects.size() + index);
        }
    }

    public void removeAllFooter() {
        footers.clear();
        notifyDataSetChanged();
    }

    public ItemView getFooter(int index) {
        return footers.get(index);
    }

    public int getFooterCount() {
        return footers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size();
    }

    private ItemView itemViewAt(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        int index = position - headers.size() - mObjects.size();
        return index >= 0 ? footers.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        ItemView view = itemViewAt(position);
        if (view == null) {
            return 0;
        }
        if (!kinds.contains(view)) {
            kinds.add(view);
        }
        return -2 - kinds.indexOf(view);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= -2) {
            View view = kinds.get(-2 - viewType).onCreateView(parent);
            if (view.getLayoutParams() == null)
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        ItemView view = itemViewAt(position);
        if (view != null) {
            view.onBindView(holder.itemView);
            return;
        }
        holder.dataPosition = position - headers.size();
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.dataPosition));
        }
        holder.setData(mObjects.get(holder.dataPosition));
    }

    /**
     * 网格布局中头尾占满一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return itemViewAt(position) != null ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
