// Stand-in for a Play services measurement internal under a shrunk name (a flags holder merged into ComponentFactory): its flag.
package com.google.android.gms.internal.measurement;

public class r7_2 {
    public static Flag c = new Flag(Boolean.FALSE);
}
