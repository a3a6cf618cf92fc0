// Stand-in for a Google Mobile Ads internal (an engine listener merged into SocialLoginManager).
package com.google.android.gms.internal.ads;

public class ce0 {
}
