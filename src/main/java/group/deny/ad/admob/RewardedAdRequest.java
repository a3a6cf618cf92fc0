/*
 * Pairs an AdEntry with a public RewardedAd field, null until assigned after construction.
 */
package group.deny.ad.admob;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdRequest extends AdEntry {
    public RewardedAd rewardedAd;

    public RewardedAdRequest(LoadingState loadingState, long time) {
        super(loadingState, time);
    }
}
