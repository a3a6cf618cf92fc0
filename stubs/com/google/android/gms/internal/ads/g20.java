// Stand-in for a Google Mobile Ads internal (an event context merged into AppUtils).
package com.google.android.gms.internal.ads;

public class g20 {
}
