// Stand-in for a Play services measurement internal under a shrunk name (a flags supplier merged into ComponentFactory).
package com.google.android.gms.internal.measurement;

public class p7_2 {
    public static Supplier b = new Supplier();
}
