package com.dw.cqbbj.adapter;

import android.content.Context;

/**
 * 我评价的：行与 CommetnMeAdapter 相同（对方的头像、昵称等），点击行以需求 id 回调 MyClick.onDetail
 */
public class CommetnOtherAdapter extends CommetnMeAdapter {

    public CommetnOtherAdapter(Context context) {
        super(context);
    }
}
