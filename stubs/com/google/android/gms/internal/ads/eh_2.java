// Stand-in for a Google Mobile Ads internal (a script engine merged into SocialLoginManager): its constructor.
package com.google.android.gms.internal.ads;

public class eh_2 {
    public eh_2(android.content.Context context, zzcaz versionInfo, String value, ce0 listener) {
    }
}
