// Stand-in for a Material components internal (an end-icon delegate merged into DispatchRunnable): the member it calls.
package com.google.android.material.textfield;

public class c_2 {
    public void t(boolean animate) {
    }
}
