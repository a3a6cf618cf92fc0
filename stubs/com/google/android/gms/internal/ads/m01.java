// Stand-in for a Google Mobile Ads internal (a countdown tracker merged into TaskRunnable): the members it uses.
package com.google.android.gms.internal.ads;

public class m01 {
    public final Object b = new Object();
    public boolean k;
    public int j;
    public Exception l;
    public void a() {
    }
}
