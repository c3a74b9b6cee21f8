/*
 * Offers three sort orders in a popup that covers the area under its anchor view. Tapping an
 * option closes the popup and passes the sort code and its label to the callback. Tapping the
 * empty area only closes it. On newer systems showAsDropDown works out the popup height from the
 * anchor's position on screen before showing.
 */
package com.dw.cqbbj.weight;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dw.cqbbj.R;
import com.loper7.base.utils.StatusBarHelper;

public class PieceSortPop extends PopupWindow {

    public PieceSortPop(Activity activity, MyClick click) {
        View v = LayoutInflater.from(activity).inflate(R.layout.pop_piece_sort, null);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside-touchable is paired with a background drawable, which PopupWindow uses to let
        // touches outside the window dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        // The options map to codes 1, 2 and 3 with their labels. The popup is dismissed before the
        // callback runs, and with a null callback a tap only closes it.
        v.findViewById(R.id.tv_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null) {
                    click.sort(1, "单价最高");
                }
            }
        });

        v.findViewById(R.id.tv_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null) {
                    click.sort(2, "最新发布");
                }
            }
        });

        v.findViewById(R.id.tv_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null) {
                    click.sort(3, "数量最多");
                }
            }
        });

        // The empty area fills the rest of the popup, so tapping it closes the popup without
        // choosing a sort.
        v.findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up the height is the screen height minus the anchor's visible bottom. For
        // example, 1920 minus 300 gives 1620, and on API 28 and up a 60-pixel status bar raises it
        // to 1680. Below API 24 the MATCH_PARENT height from the constructor is kept.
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
        public void sort(int type, String name);
    }
}
