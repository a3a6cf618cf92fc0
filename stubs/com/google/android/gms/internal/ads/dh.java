// Stand-in for a Google Mobile Ads internal (a report callback merged into CueTimeline): its constructor.
package com.google.android.gms.internal.ads;

public class dh {
    public dh(Object reporter, int kind) {
    }
}
