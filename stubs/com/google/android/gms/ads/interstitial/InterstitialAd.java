// Stand-in for Google Mobile Ads (ads need its servers, absent here): no ad ever loads - a loaded interstitial ad (none is ever loaded here).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void show(@NonNull Activity activity);
}
