// Stand-in for an ExoPlayer internal (a video surface listener merged into DispatchRunnable): the member it calls.
package com.google.android.exoplayer2;

public class c0_2 {
    public Player a;
    public static class Player { public analytics.AnalyticsCollector r = new analytics.AnalyticsCollector(); public void y0(@androidx.annotation.Nullable android.view.Surface surface) { } }
}
