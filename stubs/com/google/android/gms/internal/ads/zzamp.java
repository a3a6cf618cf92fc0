// Stand-in for a Google Mobile Ads internal (an ad event merged into TaggedHolder): no member is read.
package com.google.android.gms.internal.ads;

public class zzamp {
}
