// Stand-in for a Google Mobile Ads internal (an ad request state merged into AppUtils): the fields it reads.
package com.google.android.gms.internal.ads;

public class jc0 {
    public boolean q;
    public Request d = new Request();
    public static class Request { public Object s; public Object x; }
}
