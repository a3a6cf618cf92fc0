// Stand-in for a Google Mobile Ads internal (an overlay event merged into MultiListener): the fields it reads.
package com.google.android.gms.internal.ads;

public class ng0 {
    public int a;
    public String b;
}
