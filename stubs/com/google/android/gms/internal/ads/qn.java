// Stand-in for a Google Mobile Ads internal (its event reporter merged into CueTimeline): reports nothing.
package com.google.android.gms.internal.ads;

public class qn {
    public static void k(android.content.Context context, Object version, android.os.Bundle bundle, dh callback) {
    }
}
