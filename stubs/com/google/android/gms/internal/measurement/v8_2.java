// Stand-in for a Play services measurement internal under a shrunk name (a flags holder merged into SdkAdapter): its flag.
package com.google.android.gms.internal.measurement;

public class v8_2 {
    public static Flag a = new Flag(Boolean.FALSE);
}
