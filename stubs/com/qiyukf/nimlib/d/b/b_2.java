// Stand-in for a QiYu SDK internal (a posted task merged into DispatchRunnable).
package com.qiyukf.nimlib.d.b;

public class b_2 {
    public static void a(b_2 target, com.qiyukf.nimlib.d.d.a_2 payload) {
    }
}
