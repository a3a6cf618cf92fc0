// Stand-in for a QiYu SDK internal (a property transform merged into MultiDispatchHandler).
package com.qiyukf.nimlib.session;

public class w {
    public static Object a(com.qiyukf.nimlib.push.packet.b.c_2 property) {
        return null;
    }
}
