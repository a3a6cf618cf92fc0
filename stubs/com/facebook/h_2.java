// Stand-in for a Facebook SDK internal (a posted task merged into DispatchRunnable): the member it calls.
package com.facebook;

public class h_2 {
    public void a() {
    }
}
