/*
 * A dialog that cannot be cancelled, showing a line of text and a progress bar that callers update
 * as work goes on. The caller has to dismiss it.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dw.cqbbj.R;

/**
 * 视频压缩/上传进度框：提示文字和 0~100 的进度，处理完成前不能取消
 */
public class UploadVideoDialog extends Dialog {

    private TextView tvHint;
    private ProgressBar progressBar;

    public UploadVideoDialog(@NonNull Context context) {
        super(context, R.style.payDialog);
        setContentView(R.layout.dialog_upload_video);
        // The back key and outside taps do nothing, so only a call to dismiss closes it.
        setCancelable(false);
        // Both lookups come after setContentView, since they search the layout it set.
        tvHint = findViewById(R.id.tv_uploadHint);
        progressBar = findViewById(R.id.progress_upload);
    }

    public void setHint(String hint) {
        tvHint.setText(hint);
    }

    /**
     * 压缩回调可能不在主线程，ProgressBar 自己会转到主线程刷新
     */
    public void setProgress(int progress) {
        // ProgressBar clamps values below 0 or above its max.
        progressBar.setProgress(progress);
    }
}
