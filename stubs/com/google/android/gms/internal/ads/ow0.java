// Stand-in for a Google Mobile Ads internal (a sink merged into SocialLoginManager).
package com.google.android.gms.internal.ads;

public class ow0 {
}
