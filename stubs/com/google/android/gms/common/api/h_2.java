// Stand-in for a Play services internal (the set of API clients merged into MultiListener).
package com.google.android.gms.common.api;

public class h_2 {
    public static java.util.Set<Object> a = new java.util.HashSet<>();
}
