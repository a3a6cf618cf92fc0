// Stand-in for a QiYu SDK internal (a posted task merged into DispatchRunnable).
package com.qiyukf.nimlib.push.net;

public class a_2 {
    public static void c(a_2 task) {
    }
}
