// Stand-in for a QiYu SDK internal (a posted task merged into DispatchRunnable).
package com.qiyukf.nimlib.d.b.c;

public class i_2 {
    public static void b(com.qiyukf.nimlib.d.d.c.k_2 target, com.qiyukf.nimlib.d.d.a_2 payload) {
    }
}
