// Stand-in for a Google Mobile Ads internal (stored app settings merged into MultiTaskRunnable): its constructor and fields.
package com.google.android.gms.internal.ads;

public class fn {
    public String e;
    public long f;
    public fn(String e, long f) { this.e = e; this.f = f; }
}
