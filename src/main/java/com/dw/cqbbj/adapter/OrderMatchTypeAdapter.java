/*
 * Keeps a list of picked FirstType entries and draws them as grid cells, adding one extra add cell
 * while the count is under max. Callers change the list through add and remove, and each of these
 * calls notifyDataSetChanged. Taps go out through the optional OnHandleListener as onAdd, onClick
 * or onRemove with the cell's position, and nothing happens while no listener is set. The adapter
 * never edits the list itself on a tap.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.FirstType;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chosen match types. While fewer than max are chosen, a last "add" cell follows them.
 */
public class OrderMatchTypeAdapter extends BaseAdapter {
    /**
     * This is the live list that getAllData returns, and the positions passed to onRemove and
     * onClick index into it.
     */
    private List<FirstType> list = new ArrayList<>();
    private Context context;
    private int max;
    private OnHandleListener onHandleListener;

    public OrderMatchTypeAdapter(Context context, int max) {
        this.context = context;
        this.max = max;
    }

    public void add(FirstType type) {
        list.add(type);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // List.remove(int) throws IndexOutOfBoundsException for a position outside the list, and
        // the add cell's index is outside it.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so editing it directly skips
     * notifyDataSetChanged.
     */
    public List<FirstType> getAllData() {
        return list;
    }

    @Override
    public int getCount() {
        // Example with max 3: two picked gives 3 cells, the last being the add cell, and three
        // picked gives 3 cells with no add cell. With max 0 or less, an empty list shows no cells.
        return list.size() < max ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item behind it, so null comes back for that position.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not used, so each cell's
        // listeners capture only its own position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_match, parent, false);
        TextView name = view.findViewById(R.id.tv_name);
        View remove = view.findViewById(R.id.img_remove);
        // Only the extra cell counted by getCount has this index, so this is never true once max
        // entries are picked.
        final boolean isAdd = position == list.size();
        // 添加格：蓝字，无删除键
        name.setText(isAdd ? "+ 添加" : list.get(position).name);
        name.setTextColor(ContextCompat.getColor(context, isAdd ? R.color.colorAccent : R.color.colorTextBlack));
        remove.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandleListener == null) return;
                if (isAdd) onHandleListener.onAdd();
                else onHandleListener.onClick(position);
            }
        });
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandleListener != null) onHandleListener.onRemove(position);
            }
        });
        return view;
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {
        void onAdd();

        void onRemove(int position);

        void onClick(int position);
    }
}
