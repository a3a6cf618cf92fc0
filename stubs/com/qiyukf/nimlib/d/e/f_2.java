// Stand-in for a QiYu SDK internal (a recent contact transform merged into MultiDispatchHandler).
package com.qiyukf.nimlib.d.e;

public class f_2 {
    public static Object c(com.qiyukf.nimlib.sdk.msg.model.RecentContact contact) {
        return null;
    }
}
