package com.dw.cqbbj.nim.session.extension;

public interface CustomAttachmentType {
    //表情
    int Sticker = 3;
    //猜拳
    int Guess = 1;
    //阅后即焚
    int SnapChat = 2;
    //实时语音
    int RTS = 4;
    //红包
    int RedPacket = 5;
    //开启红包
    int OpenedRedPacket = 6;
}
