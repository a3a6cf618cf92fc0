// Stand-in for a Google Mobile Ads internal (version info merged into SocialLoginManager).
package com.google.android.gms.internal.ads;

public class zzcaz {
}
