// Stand-in for a Play services measurement internal under a shrunk name (a flags supplier merged into SdkAdapter).
package com.google.android.gms.internal.measurement;

public class i7 {
    public static Supplier b = new Supplier();
}
