// Stand-in for a Google Mobile Ads internal (an event listener merged into TaggedHolder): the member it overrides.
package com.google.android.gms.internal.ads;

public interface v4_2 {
    void b(zzamp event);
}
