// Stand-in for a Google Mobile Ads internal (the signal generator merged into the switchboards): the fields they read.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class b_2 {
    public Object n;
    public Object f;
    public Object c;
    public Result Q4(Object request, Object extras, String format, Object listener, Object info) {
        return new Result();
    }
    public static class Result { public Future J = new Future(); }
    public static class Future { public Object d() { return com.google.common.util.concurrent.Futures.immediateFuture(null); } }
}
