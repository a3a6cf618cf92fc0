// Stand-in for Google Mobile Ads (ads need its servers, absent here): no ad ever loads - a loaded rewarded ad (none is ever loaded here).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public abstract void setServerSideVerificationOptions(@Nullable ServerSideVerificationOptions options);

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener listener);
}
