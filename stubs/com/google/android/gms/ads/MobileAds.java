// Stand-in for Google Mobile Ads (ads need its servers, absent here): no ad ever loads - the SDK entry point.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
