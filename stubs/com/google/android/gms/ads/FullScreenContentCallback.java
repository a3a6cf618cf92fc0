// Stand-in for Google Mobile Ads (ads need its servers, absent here): no ad ever loads - events of a full-screen ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
