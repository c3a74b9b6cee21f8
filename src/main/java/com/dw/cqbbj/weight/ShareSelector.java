/*
 * Shows a bottom popup of share targets and passes the chosen SHARE_MEDIA to a listener. The
 * constructor builds the popup and wires four platform items and a cancel item. Callers can chain
 * setOnItemClickListener and show. The listener may be set after construction, because each click
 * reads the field when it happens.
 */
package com.dw.cqbbj.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dw.cqbbj.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 底部弹出的分享平台选择：微信、朋友圈、QQ、QQ空间
 */
public class ShareSelector {

    private PopupWindow popupWindow;
    private OnItemClickListener onItemClickListener;

    public ShareSelector(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);
        // The last argument makes the popup focusable, so the back key and outside taps reach it
        // rather than the activity.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable is set so that PopupWindow handles outside touches and
        // closes on them.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_bottom_style);

        setItem(view, R.id.share_wechat, SHARE_MEDIA.WEIXIN);
        setItem(view, R.id.share_wechatCircle, SHARE_MEDIA.WEIXIN_CIRCLE);
        setItem(view, R.id.share_qq, SHARE_MEDIA.QQ);
        setItem(view, R.id.share_qzone, SHARE_MEDIA.QZONE);
        // Cancel only closes the popup, and no callback is made.
        view.findViewById(R.id.share_cancel).setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * 点击后先关闭，再回调所选平台
     */
    private void setItem(View view, int id, SHARE_MEDIA media) {
        // The item closes the popup even when no listener is set. A null listener means the click
        // does nothing else.
        view.findViewById(id).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(media);
            }
        });
    }

    /**
     * Returns this so the listener can be set and show called in one chain.
     */
    public ShareSelector setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * anchor 只用来取窗口，弹窗总在屏幕底部
     */
    public void show(View anchor) {
        // The offsets are 0, so the popup sits flush with the bottom edge at full width.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public interface OnItemClickListener {
        void onItemClick(SHARE_MEDIA type);
    }
}
