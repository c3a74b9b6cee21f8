package com.loper7.base.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Stand-in for the loper7 base library: image loading through Glide. The circle variants crop
 * the image to a circle, the round ones round its corners.
 */
public class ImageLoad {

    public static void load(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, ImageView view, String url, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    public static void loadCircle(Context context, ImageView view, String url) {
        rounded(context, Glide.with(context).load(url).asBitmap().centerCrop(), view, true);
    }

    public static void loadCircle(Context context, ImageView view, String url, int placeholderRes) {
        rounded(context, Glide.with(context).load(url).asBitmap().centerCrop().placeholder(placeholderRes).error(placeholderRes), view, true);
    }

    public static void loadRound(Context context, ImageView view, String url) {
        rounded(context, Glide.with(context).load(url).asBitmap(), view, false);
    }

    /**
     * model 为图片地址（String）或本地文件（File）
     */
    public static void loadRound(Context context, ImageView view, Object model, int placeholderRes) {
        DrawableTypeRequest<?> request = model instanceof File ? Glide.with(context).load((File) model) : Glide.with(context).load((String) model);
        rounded(context, request.asBitmap().placeholder(placeholderRes).error(placeholderRes), view, false);
    }

    /**
     * 圆形或圆角显示
     */
    private static void rounded(final Context context, BitmapRequestBuilder<?, Bitmap> request, final ImageView view, final boolean circle) {
        request.into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                if (circle)
                    drawable.setCircular(true);
                else
                    drawable.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
                view.setImageDrawable(drawable);
            }
        });
    }

    /**
     * 下载图片并存入系统相册
     */
    public static void savePicture(final Context context, String url) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), resource,
                        "img_" + System.currentTimeMillis(), "");
            }
        });
    }
}
