// Stand-in for a QiYu SDK internal (a message transform merged into MultiDispatchHandler).
package com.qiyukf.nimlib.session;

public class v {
    public static Object b(com.qiyukf.nimlib.sdk.msg.model.IMMessage message) {
        return null;
    }
}
