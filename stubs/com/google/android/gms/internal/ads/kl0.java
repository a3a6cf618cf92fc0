// Stand-in for a Google Mobile Ads internal (a crypto variant merged into SocialLoginManager).
package com.google.android.gms.internal.ads;

public class kl0 {
    public static kl0 h = new kl0();
}
