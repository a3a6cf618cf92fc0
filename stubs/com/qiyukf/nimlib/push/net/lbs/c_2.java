// Stand-in for a QiYu SDK internal (a posted task merged into DispatchRunnable).
package com.qiyukf.nimlib.push.net.lbs;

public class c_2 {
    public static void a(c_2 task) {
    }
}
