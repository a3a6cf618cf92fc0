// Stand-in for a Google Mobile Ads internal (a flag merged into MultiListener).
package com.google.android.gms.internal.ads;

public class sb_2 {
}
