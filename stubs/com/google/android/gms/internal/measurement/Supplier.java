// Stand-in for a Play services measurement internal (a flag supplier, read by merged code).
package com.google.android.gms.internal.measurement;

public class Supplier {
    public Object get() { return null; }
}
