// Stand-in for a Facebook SDK internal (the app event flusher merged into DispatchRunnable): flushes nothing.
package com.facebook.appevents;

public class h_2 {
    public static void d(com.facebook.appevents.FlushReason reason) {
    }
}
