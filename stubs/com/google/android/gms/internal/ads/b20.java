// Stand-in for a Google Mobile Ads internal (event metadata merged into AppUtils).
package com.google.android.gms.internal.ads;

public class b20 {
}
