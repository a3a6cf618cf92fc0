// Stand-in for a Play services measurement internal (a phenotype flag, read by merged code): reads its default.
package com.google.android.gms.internal.measurement;

public class Flag {
    public Object value;
    public Flag(Object value) { this.value = value; }
    public Object a() { return value; }
}
