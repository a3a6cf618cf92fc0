// Stand-in for a Google Mobile Ads internal (a source merged into SocialLoginManager).
package com.google.android.gms.internal.ads;

public class wn {
}
