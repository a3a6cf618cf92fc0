// Stand-in for a Google Mobile Ads internal (a config merged into SocialLoginManager).
package com.google.android.gms.internal.ads;

public class r30 {
}
