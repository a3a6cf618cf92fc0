package group.deny.ad.admob;

import ads.LoadedAd;

public final class InterstitialAdRequest extends AdEntry {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public LoadedAd ad;

    public InterstitialAdRequest(LoadingState loadingState, long time) {
        super(loadingState, time);
    }
}
