// Stand-in for a QiYu SDK internal (a posted task merged into DispatchRunnable).
package com.qiyukf.nimlib.l;

public class d_2 {
    public static void b(d_2 task) {
    }

    public static void a(d_2 task, com.qiyukf.nimlib.sdk.NotificationFoldStyle style) {
    }
}
