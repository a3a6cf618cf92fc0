// Stand-in for a Google Mobile Ads internal (an ad host merged into MultiTaskRunnable): the field it reads.
package com.google.android.gms.internal.ads;

public class u4_2 {
    public Object k;
}
