package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.MediaController;
import android.widget.VideoView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picture selector library: openGallery(...).forResult starts the platform's
 * pick intent (with the capture intent offered beside it when isCamera is set) for result, and
 * obtainMultipleResult reads the chosen files back from the result Intent (file Uris as they are,
 * content Uris copied into the cache folder, a camera thumbnail saved there as JPEG). Crop and
 * compress keep the file as it is.
 */
public class PictureSelector {
    // 读回结果时用到：应用 Context 与最近一次打开时的设置
    static Context app;
    static int maxSelect = Integer.MAX_VALUE;
    static boolean compress;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        app = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** 在对话框里播放视频（本地路径或网址） */
    public void externalPictureVideo(String path) {
        final VideoView video = new VideoView(activity);
        video.setMediaController(new MediaController(activity));
        video.setVideoPath(path);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                video.stopPlayback();
            }
        });
        dialog.show();
        video.start();
    }

    /**
     * The real selector reads the chosen list back from the result Intent as a ready-made extra.
     * This stub rebuilds it from the Intent's Uris and copies content Uris into the cache folder,
     * which is file I/O on the calling thread.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null)
            return list;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++)
                uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                if (list.size() >= maxSelect)
                    break;
                add(list, "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri));
            }
            Bitmap thumb = data.getParcelableExtra("data");
            if (uris.isEmpty() && thumb != null) {
                File file = File.createTempFile("pick", ".jpg", app.getCacheDir());
                OutputStream out = new FileOutputStream(file);
                thumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                add(list, file.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static void add(List<LocalMedia> list, String path) {
        // When compress is set, the real selector writes a smaller file and gives its path here.
        // This stub gives the same path as the original file.
        list.add(new LocalMedia(path, compress ? path : null));
    }

    private static String copy(Uri uri) throws IOException {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(app.getContentResolver().getType(uri));
        File file = File.createTempFile("pick", ext == null ? null : "." + ext, app.getCacheDir());
        InputStream in = app.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        in.close();
        out.close();
        return file.getAbsolutePath();
    }
}
