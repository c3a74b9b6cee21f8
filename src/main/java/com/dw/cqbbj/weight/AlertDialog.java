/*
 * Shows a centered dialog with an icon, a text and one button, configured through chainable
 * setters before it is first shown. onCreate inflates the layout, sizes the window to 80% of the
 * screen width, binds views with ButterKnife and copies the stored values into them. celable
 * controls outside-touch cancel, back-key cancel and the close icon together. The button cancels
 * the dialog and then calls the listener.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.loper7.base.utils.DisplayUtil;

public class AlertDialog extends Dialog {

    @BindView(R.id.dialog_image)
    ImageView dialogImage;
    @BindView(R.id.dialog_text)
    TextView dialogText;
    @BindView(R.id.dialog_button)
    TextView dialogButton;
    @BindView(R.id.btn_close)
    ImageView ivClose;
    
    private int alertIconRes;
    private String alertContent = "";
    private String submitValues = "确定";
    private boolean celable=true;
    private  OnHandlerListener onHandlerListener;
    
    
    
    
    public AlertDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);

    }

    /**
     * Values are read only in onCreate, so setters called after the first show do not update the
     * views.
     */
    public AlertDialog setAlertIconRes(int alertIconRes) {
        this.alertIconRes = alertIconRes;
        return this;
    }

    public AlertDialog setAlertContent(String alertContent) {
        this.alertContent = alertContent;
        return this;
    }
    public AlertDialog setCelable(boolean celable) {
        this.celable = celable;
        return this;
    }
    
    public AlertDialog setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
        return this;
    }

    /**
     * Sets the button label as well, replacing the default "确定".
     */
    public AlertDialog setOnHandlerListener(String values, OnHandlerListener onHandlerListener){
        this.onHandlerListener = onHandlerListener;
        this.submitValues = values;
        return this;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authing);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For a 1080-pixel-wide window this gives a width of 864 pixels.
        layoutParams.width = (int) (DisplayUtil.getWindowWidth(getContext()) *0.8);
        getWindow().setAttributes(layoutParams);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(celable);
        setCancelable(celable);
        dialogImage.setImageResource(alertIconRes);
        dialogText.setText(alertContent);
        dialogButton.setText(submitValues);
        // INVISIBLE hides the icon but keeps its space in the layout.
        ivClose.setVisibility(celable? View.VISIBLE:View.INVISIBLE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                // A listener must have been set before the button is tapped, and it runs after
                // cancel().
                onHandlerListener.onClick();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon can only be tapped when celable is true, since otherwise it is
                // invisible.
                dismiss();
                cancel();


            }
        });

    }

    public interface OnHandlerListener {
        void onClick();
    }
    
    
}
