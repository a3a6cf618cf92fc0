// Stand-in for a Google Mobile Ads internal (a future callback merged into MultiModeHandler): the members it overrides.
package com.google.android.gms.internal.ads;

public interface rk0<T> {
    void b(T result);
    void h(Throwable error);
}
