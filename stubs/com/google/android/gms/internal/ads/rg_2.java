// Stand-in for a Google Mobile Ads internal under a shrunk name (a holder merged into DispatchRunnable): the field it reads.
package com.google.android.gms.internal.ads;

public class rg_2 {
    public Object c;
}
