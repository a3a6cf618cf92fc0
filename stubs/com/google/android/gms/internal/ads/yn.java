// Stand-in for a Google Mobile Ads internal (an event sink merged into TaggedHolder): the member it calls.
package com.google.android.gms.internal.ads;

public class yn {
    public void c(zzamp event) {
    }
}
