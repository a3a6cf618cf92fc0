// Stand-in for a Play services measurement internal (an info holder merged into the switchboards): the fields they read.
package com.google.android.gms.internal.measurement;

public class d4_2 {
    public Object b;
    public Object c;
}
