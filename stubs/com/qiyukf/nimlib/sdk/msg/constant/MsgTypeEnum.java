// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): chat message kinds.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef(-1), text(0), image(1), audio(2), video(3), location(4), file(6), avchat(7), notification(5), tip(10), custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
