// Stand-in for a Google Mobile Ads internal (its background executor, merged into AppUtils).
package com.google.android.gms.internal.ads;

public class xn {
    public static java.util.concurrent.Executor a = java.util.concurrent.Executors.newSingleThreadExecutor();
}
