package com.loper7.base.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Stand-in for the loper7 base library: image loading through Glide. The circle and round
 * variants load the image plainly.
 */
public class ImageLoad {

    public static void load(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, ImageView view, String url, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    public static void loadCircle(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    public static void loadCircle(Context context, ImageView view, String url, int placeholderRes) {
        load(context, view, url, placeholderRes);
    }

    public static void loadRound(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    /**
     * model 为图片地址（String）或本地文件（File）
     */
    public static void loadRound(Context context, ImageView view, Object model, int placeholderRes) {
        if (model instanceof File) {
            Glide.with(context).load((File) model).placeholder(placeholderRes).error(placeholderRes).into(view);
        } else {
            load(context, view, (String) model, placeholderRes);
        }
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
