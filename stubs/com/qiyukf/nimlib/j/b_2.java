// Stand-in for a QiYu SDK internal (a session transform merged into MultiDispatchHandler).
package com.qiyukf.nimlib.j;

public class b_2 {
    public static Object d(com.qiyukf.nimlib.session.q_2 session) {
        return null;
    }
}
