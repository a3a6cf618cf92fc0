// Stand-in for a QiYu SDK internal (posted tasks merged into DispatchRunnable).
package com.qiyukf.nimlib.m;

public class f_2 {
    public static void e(f_2 target, com.qiyukf.nimlib.m.c.b_2 payload) {
    }
    public static void c(f_2 target, String payload) {
    }
    public static void a(f_2 target, com.qiyukf.nimlib.m.d.a_2 payload) {
    }
}
