// Stand-in for a Play services measurement internal under a shrunk name (a flags holder merged into SdkAdapter): its flag.
package com.google.android.gms.internal.measurement;

public class c8_2 {
    public static Flag d = new Flag(Boolean.FALSE);
}
