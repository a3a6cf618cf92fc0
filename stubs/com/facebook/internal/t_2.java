// Stand-in for a Facebook SDK internal (a posted task merged into DispatchRunnable): the member it calls.
package com.facebook.internal;

public class t_2 {
    public static void g(t_2 task) {
    }
}
