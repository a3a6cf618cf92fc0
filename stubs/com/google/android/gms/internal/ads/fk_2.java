// Stand-in for a Google Mobile Ads internal (the ad error reporter merged into MultiTaskRunnable): the members it calls.
package com.google.android.gms.internal.ads;

public class fk_2 {
    public static fk_2 f(android.content.Context context) {
        return null;
    }
    public void e(String tag, Throwable error) {
    }
}
