package com.guoxiaoxing.phoenix.compress.video;

import android.os.Handler;
import android.os.Looper;

import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;

import java.io.IOException;

/**
 * Plain stand-in for the video transcoder (no encoder here): every transcode reports
 * onTranscodeFailed on the main thread, so the app uploads the original video.
 */
public class VideoCompressor {
    public static VideoCompressor with() {
        return new VideoCompressor();
    }

    public void asyncTranscodeVideo(String inPath, String outPath, MediaFormatStrategy strategy, final Listener listener) throws IOException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTranscodeFailed(new IOException("不能转码视频"));
            }
        });
    }

    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }
}
