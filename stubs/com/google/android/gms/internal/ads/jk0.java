// Stand-in for a Google Mobile Ads internal (a signal callback merged into MultiListener): the member it overrides.
package com.google.android.gms.internal.ads;

public interface jk0 {
    com.google.common.util.concurrent.ListenableFuture zza_6();
}
