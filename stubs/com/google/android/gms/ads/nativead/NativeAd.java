// Stand-in for Google Mobile Ads (ads need its servers, absent here): no ad ever loads - a loaded native ad (none is ever loaded here).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
