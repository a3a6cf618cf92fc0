package group.deny.ad.admob;

import com.google.android.gms.internal.ads.kj_2;

public final class NativeAdRequest extends AdEntry {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public kj_2 nativeAd;

    public NativeAdRequest(LoadingState loadingState, long time) {
        super(loadingState, time);
    }
}
