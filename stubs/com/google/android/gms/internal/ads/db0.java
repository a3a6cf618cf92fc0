// Stand-in for a Google Mobile Ads internal (a flag merged into the switchboards): no member is read.
package com.google.android.gms.internal.ads;

public class db0 {
}
