// Stand-in for a QiYu SDK internal (a message type transform merged into MultiDispatchHandler).
package com.qiyukf.nimlib.d.c.g;

public class l_2 {
    public static Object g(com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum type) {
        return null;
    }
}
