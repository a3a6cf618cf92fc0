// Stand-in for a QiYu SDK internal (a property transform merged into MultiDispatchHandler).
package com.qiyukf.nimlib.d.b.h;

public class i_2 {
    public static Object b(com.qiyukf.nimlib.push.packet.b.c_2 property) {
        return null;
    }
}
