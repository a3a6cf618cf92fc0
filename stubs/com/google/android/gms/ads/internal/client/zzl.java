// Stand-in for a Google Mobile Ads internal (an ad request parcel merged into AppUtils): the extras it reads.
package com.google.android.gms.ads.internal.client;

public class zzl {
    public android.os.Bundle c;
}
