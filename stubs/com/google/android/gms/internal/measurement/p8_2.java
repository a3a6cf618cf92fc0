// Stand-in for a Play services measurement internal under a shrunk name (a flags holder merged into ComponentFactory): its flag.
package com.google.android.gms.internal.measurement;

public class p8_2 {
    public static Flag b = new Flag(Boolean.FALSE);
}
