// Stand-in for a Play services measurement internal under a shrunk name (a flags holder merged into SdkAdapter): its flags.
package com.google.android.gms.internal.measurement;

public class k7 {
    public static Flag P = new Flag(0L);
    public static Flag V = new Flag("");
    public static Flag I = new Flag(0L);
    public static Flag s = new Flag(0L);
    public static Flag H = new Flag(0L);
    public static Flag Q = new Flag(0L);
    public static Flag x = new Flag(0L);
    public static Flag M = new Flag(0L);
    public static Flag m = new Flag(0L);
    public static Flag g = new Flag(0L);
    public static Flag w = new Flag(0L);
    public static Flag T = new Flag(0L);
    public static Flag o = new Flag(0L);
}
