/*
 * Builds the chat-session tab as a static screen. onCreateView inflates the layout, binds three
 * views with ButterKnife, and appends an EmptyView to the messages container, showing an icon and
 * a "no chat messages yet" prompt. No session data is loaded, and the status label and bar are
 * bound but not changed in this code.
 */
package com.dw.cqbbj.ui.mine.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.weight.EmptyView;

/**
 * 聊天消息（云信最近会话）。云信服务在这里没有会话，只显示空列表提示；
 * 顶部的连接状态提示条默认隐藏。
 */
public class SessionListFragment extends Fragment {

    @BindView(R.id.status_desc_label)
    TextView notifyBarText;
    @BindView(R.id.status_notify_bar)
    LinearLayout notifyBar;
    @BindView(R.id.messages_fragment)
    LinearLayout messagesFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_session_list, container, false);
        // Binding must come before addView, because messagesFragment stays null until ButterKnife
        // fills it from the inflated view.
        ButterKnife.bind(this, view);
        messagesFragment.addView(new EmptyView(getContext(), R.mipmap.ic_empty_message, "您还没有聊天消息"),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
