/*
 * Lets the user pick a category in two levels inside a dropdown popup. The left list shows the
 * parent entries from data. Picking its first row reports everything at once, and picking any
 * other row fills the right list with a leading "全部" row followed by that parent's children.
 * Picking a right-hand row closes the popup and reports the parent id, the child id and a combined
 * label to the callback. The two lists share the chosen parent through pid and pName, so the right
 * list only has content after a left tap past row 0.
 */
package com.dw.cqbbj.weight;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.PieceParentAdapter;
import com.dw.cqbbj.adapter.PieceSecondAdapter;
import com.dw.cqbbj.bean.TypeBean;
import com.loper7.base.utils.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class PieceTypePop extends PopupWindow {
    /**
     * Parent chosen on the left, read later by the right list's listener. They stay empty until a
     * left row other than 0 is tapped.
     */
    String pid = "";
    String pName = "";

    public PieceTypePop(Activity activity, List<TypeBean> data, MyClick click) {
        View v = LayoutInflater.from(activity).inflate(R.layout.pop_piece_type, null);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());

        ListView listLeft = v.findViewById(R.id.list_left);
        ListView listRight = v.findViewById(R.id.list_right);
        PieceParentAdapter parentAdapter = new PieceParentAdapter(data, activity);
        listLeft.setAdapter(parentAdapter);
        listLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every checked flag and then sets the tapped one, so exactly one parent is
                // marked. The flags are set on the caller's own TypeBean objects.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(false);
                }

                data.get(position).setChecked(true);
                parentAdapter.notifyDataSetChanged();

                // Row 0 of the left list counts as all categories. It closes the popup at once and
                // reports "0" for both levels, and it leaves pid and pName as they were.
                if (position == 0) {
                    dismiss();
                    click.choose("0", "0", "全部");
                } else {
                    pid = data.get(position).getPid();
                    pName = data.get(position).getName();
                    // Builds a fresh list with a synthetic "全部" entry at index 0, so right-hand
                    // position n is child n-1 of the parent. A new adapter replaces the old one on
                    // each tap.
                    List<TypeBean.ListBean> list = new ArrayList<>();
                    TypeBean.ListBean bean = new TypeBean.ListBean();
                    bean.setName("全部");
                    list.add(bean);
                    list.addAll(data.get(position).getList());
                    listRight.setAdapter(new PieceSecondAdapter(list, activity));
                }
            }
        });

        listRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (click != null) {
                    // Position 0 is the synthetic entry, so it reports the parent with child id
                    // "0". For example, with pid "5" and pName "A" the label is "A-全部".
                    if (position == 0) {
                        click.choose(pid, "0", pName + "-" + "全部");
                    } else {
                        // Positions from 1 up are real children read back through the current
                        // adapter. Their part_id and name form the reported id and the
                        // "parent-child" label.
                        TypeBean.ListBean bean = (TypeBean.ListBean) listRight.getAdapter().getItem(position);
                        click.choose(pid, bean.getPart_id(), pName + "-" + bean.getName());
                    }
                }
            }
        });

        v.findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Same height rule as the sort popup: screen height minus the anchor's visible bottom,
        // plus the status bar height on API 28 and up. Older systems keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                h += StatusBarHelper.getStatusBarHeight(anchor.getContext());
            }
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public interface MyClick {
        public void choose(String parent, String second, String name);
    }
}
