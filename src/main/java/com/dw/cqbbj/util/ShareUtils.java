/*
 * Builds and sends a Umeng share for one activity. Each ShareUtils wraps a ShareAction. setWeb or
 * setImage returns an inner builder whose ready() attaches its media to that action and returns
 * the owning ShareUtils, and setUMShareListener and share(platform) then finish the chain, for
 * example getInstance(a).setWeb(url).setTitle(t).ready().share(platform). Nothing is attached
 * until ready() runs, so calling share before it sends an action without that media.
 */
package com.dw.cqbbj.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dw.cqbbj.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareUtils {
    private Activity activity;
    private ShareAction shareAction;

    /**
     * Every construction overwrites this field, but the chain methods return this or
     * ShareUtils.this, never this field.
     */
    private static ShareUtils shareUtils = null;

    public ShareUtils(Activity activity) {
        this.activity = activity;
        // Every construction overwrites the static reference; ready() and setUMShareListener
        // hand back this instance.
        shareUtils = this;
        shareAction = new ShareAction(activity);
    }

    public static ShareUtils getInstance(Activity activity) {
        // Each call builds a fresh instance with a new ShareAction, so state from an earlier share
        // does not carry over.
        shareUtils = new ShareUtils(activity);
        return shareUtils;
    }

    public WebSetting setWeb(String url) {
        return new WebSetting(url);
    }

    public class WebSetting {
        private String url;
        private UMWeb web;
        private String title, thumb, description;

        public WebSetting(String url) {
            this.url = url;
            web = new UMWeb(this.url);
        }

        public WebSetting setTitle(String title) {
            this.title = title;
            return this;
        }

        public WebSetting setThumb(String thumb) {
            this.thumb = thumb;
            return this;
        }

        public WebSetting setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * The setters only store values; they reach the UMWeb only here, so values set after
         * ready() are not used.
         */
        public ShareUtils ready() {
            // An empty or null title and description both fall back to the app name, and a missing
            // thumb falls back to the launcher icon.
            web.setTitle(TextUtils.isEmpty(title) ? activity.getResources().getString(R.string.app_name) : title);//标题
            web.setDescription(TextUtils.isEmpty(description) ? activity.getResources().getString(R.string.app_name) : description);
            web.setThumb(!TextUtils.isEmpty(thumb) ? new UMImage(activity, thumb) : new UMImage(activity, R.mipmap.ic_launcher));
            shareAction.withMedia(web);
            return ShareUtils.this;
        }
    }

    public ImageSetting setImage(String image) {
        return new ImageSetting(image);
    }

    public class ImageSetting {
        private UMImage umImage;

        public ImageSetting(String image) {
            umImage = new UMImage(activity, image);
        }
        public ImageSetting(int imageResId){
            umImage = new UMImage(activity,imageResId);
        }

        public ImageSetting(Bitmap bitmap) {
            umImage = new UMImage(activity, bitmap);
        }

        public ImageSetting(File file) {
            umImage = new UMImage(activity, file);
        }

        public ShareUtils ready() {
            // Each ready() call passes its media to the same ShareAction held by the owning
            // ShareUtils.
            shareAction.withMedia(umImage);
            return ShareUtils.this;
        }

    }

    // 设置回调方法
    public ShareUtils setUMShareListener(UMShareListener umShareListener) {
        if (shareAction != null)
            shareAction.setCallback(umShareListener);
        return this;
    }

    // 直接分享出去（需要手动指定分享媒体）
    public void share(SHARE_MEDIA platform) {
        if (shareAction != null) {
            shareAction.setPlatform(platform)
                    .share();
        }
    }

}
