// Stand-in for a Google Mobile Ads internal (a flag table merged into the switchboards): the flags they read.
package com.google.android.gms.internal.ads;

public class zi_2 {
    public static db0 A = new db0();
    public static void y(String message) {
    }
    public static void r(String message) {
    }
    public static void B(String message, Throwable error) {
    }
}
