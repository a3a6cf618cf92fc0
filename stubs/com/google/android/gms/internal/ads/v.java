// Stand-in for an ExoPlayer internal under a shrunk name (FLAC stream metadata, merged into AppUtils): the fields it reads.
package com.google.android.gms.internal.ads;

public class v {
    public int g;
    public int i;
    public int b;
    public int f;
    public int e;
}
