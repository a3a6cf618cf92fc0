/*
 * Pairs an AdEntry with a public NativeAd field, null until assigned after construction.
 */
package group.deny.ad.admob;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdRequest extends AdEntry {
    public NativeAd nativeAd;

    public NativeAdRequest(LoadingState loadingState, long time) {
        super(loadingState, time);
    }
}
