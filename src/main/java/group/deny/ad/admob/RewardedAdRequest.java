package group.deny.ad.admob;

import com.google.android.gms.internal.ads.ul_2;

public final class RewardedAdRequest extends AdEntry {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public ul_2 rewardedAd;

    public RewardedAdRequest(LoadingState loadingState, long time) {
        super(loadingState, time);
    }
}
