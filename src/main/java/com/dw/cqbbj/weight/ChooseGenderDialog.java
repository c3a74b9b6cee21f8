/*
 * Shows a bottom sheet for picking a gender, with a slide animation. The "all", man and woman
 * options each dismiss the sheet and then pass a code to MyClick.onGender: 0 for "all", and the
 * Constants.UserGender values for the other two. The hideAll flag given at construction removes
 * the "all" option. A non-null MyClick is needed before any option is tapped.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.Constants;
import com.dw.cqbbj.R;

public class ChooseGenderDialog extends Dialog {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_man)
    TextView imgMan;
    @BindView(R.id.img_woman)
    TextView imgWoman;

    @BindView(R.id.img_all)
    TextView imgAll;


    MyClick click;
    /**
     * Left false by the two-argument constructor, so "all" is shown there.
     */
    boolean hideAll;

    /**
     * Passing true for hideAll hides the "all" option.
     */
    public ChooseGenderDialog(@NonNull Context context, boolean hideAll, MyClick click) {
        super(context, R.style.payDialog);
        this.click = click;
        this.hideAll = hideAll;

    }

    public ChooseGenderDialog(@NonNull Context context, MyClick click) {
        super(context, R.style.payDialog);
        this.click = click;
        
    }

    public interface MyClick {
        /**
         * @param gender 0 全部  1 男  2 女
         */
        void onGender(int gender);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gender);
        ButterKnife.bind(this);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // GONE also removes the option's space, so the remaining choices close up.
        if (hideAll) {
            imgAll.setVisibility(View.GONE);
        } else {
            imgAll.setVisibility(View.VISIBLE);
        }

        imgAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The "all" code is the literal 0, matching the interface doc.
                click.onGender(0);
            }
        });
        imgMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the choice.
                dismiss();
                click.onGender(Constants.UserGender.MAN);
            }
        });

        imgWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                click.onGender(Constants.UserGender.WOMEN);
            }
        });
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度设置
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);

        // Applied to the window after its layout parameters, so the sheet animates from the bottom
        // edge.
        getWindow().setWindowAnimations(R.style.popwindow_anim_bottom_style);
    }


}
