// Stand-in for Google Mobile Ads (ads need its servers, absent here): no ad ever loads - what a rewarded ad pays.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
