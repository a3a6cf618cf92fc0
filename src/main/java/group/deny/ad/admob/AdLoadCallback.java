/*
 * Receives ad loading events: interstitial and banner state changes, delivery of a config map, and
 * rewarded state, close, failure and reward events tagged by page.
 */
package group.deny.ad.admob;

import java.util.Map;

public interface AdLoadCallback {
    void onInterstitialStateChanged(LoadingState loadingState);

    void onAdConfigsLoaded(Map<String, Object> configs);

    void onRewardedStateChanged(String page, LoadingState loadingState);

    void onRewardedClosed(String page);

    void onBannerStateChanged(LoadingState loadingState);

    void onRewardedFailed(int code, String page);

    void onRewardEarned(String page);
}
