/*
 * Pairs an AdEntry with a public Google Mobile Ads InterstitialAd field, null until code assigns
 * it.
 */
package group.deny.ad.admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdRequest extends AdEntry {
    public InterstitialAd ad;

    public InterstitialAdRequest(LoadingState loadingState, long time) {
        super(loadingState, time);
    }
}
