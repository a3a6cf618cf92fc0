// Stand-in for a Google Mobile Ads internal (a flag merged into SocialLoginManager): its value holder.
package com.google.android.gms.internal.ads;

public class dd_2 {
    public static Flag a = new Flag();
    public static class Flag { public Object l() { return ""; } }
}
