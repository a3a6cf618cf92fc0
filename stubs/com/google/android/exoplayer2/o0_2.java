// Stand-in for an ExoPlayer internal under a shrunk name (a media format merged into the switchboards): the label, language and role flags they read.
package com.google.android.exoplayer2;

public class o0_2 {
    public String b;
    public String c;
    public int e;
}
