/*
 * Turns a file attachment into fastjson text and back, using the keys path, md5, url and size. The
 * JSON constructor fills the inherited fields through load, and toJson writes them out again,
 * leaving out the local path when the JSON is built for sending.
 */
package com.dw.cqbbj.nim.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class SnapChatAttachment extends FileAttachment{

    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";

    public SnapChatAttachment() {
        super();
    }

    public SnapChatAttachment(JSONObject data) {
        super();
        load(data);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The local path is written only for non-send JSON, so a sent payload never carries a
            // path on the device.
            if (!send && !TextUtils.isEmpty(path)) {
                data.put(KEY_PATH, path);
            }

            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }
            data.put(KEY_URL, url);
            data.put(KEY_SIZE,size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data.toString();
    }

    private void load(JSONObject data) {
        path = data.getString(KEY_PATH);
        md5 = data.getString(KEY_MD5);
        url = data.getString(KEY_URL);
        // A payload without a size key gives 0 instead of failing.
        if (data.containsKey(KEY_SIZE)){
            size = data.getLong(KEY_SIZE);
        }else {
            size = 0;
        }

    }
}
