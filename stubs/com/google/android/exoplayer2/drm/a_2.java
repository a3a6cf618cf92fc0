// Stand-in for an ExoPlayer internal under a shrunk name (a DRM callback merged into TaskRunnable): the member it calls.
package com.google.android.exoplayer2.drm;

public class a_2 {
    public void c(@androidx.annotation.Nullable Object value) {
    }
}
