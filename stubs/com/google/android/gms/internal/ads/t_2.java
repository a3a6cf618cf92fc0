// Stand-in for an ExoPlayer internal under a shrunk name (a sample number holder, merged into AppUtils).
package com.google.android.gms.internal.ads;

public class t_2 {
    public long a;
}
