// Stand-in for a Google Mobile Ads internal (a flag table merged into the switchboards): the flags they read.
package com.google.android.gms.internal.ads;

public class wb_2 {
    public static Object a = new Object();
    public static Object f6 = new Object();
    public static sb_2 z9 = new sb_2();
}
