// Stand-in for a QiYu SDK internal (message transforms merged into MultiDispatchHandler).
package com.qiyukf.nimlib.session;

public class k_2 {
    public static Object h(com.qiyukf.nimlib.sdk.msg.model.IMMessage message) {
        return null;
    }
    public static Object e(com.qiyukf.nimlib.sdk.msg.model.IMMessage message) {
        return null;
    }
}
