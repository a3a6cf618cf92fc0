// Stand-in for Google Mobile Ads (ads need its servers, absent here): no ad ever loads - the AdMob mediation adapter, named in ad request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
