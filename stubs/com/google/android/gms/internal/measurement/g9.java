// Stand-in for a Play services measurement internal under a shrunk name (a flags holder merged into SdkAdapter): its flag.
package com.google.android.gms.internal.measurement;

public class g9 {
    public static Flag c = new Flag(0L);
    public static Flag d = new Flag(0L);
}
