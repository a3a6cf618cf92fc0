// Stand-in for a Firebase Crashlytics internal (the settings controller merged into MultiListener): the fields it reads.
package com.google.firebase.crashlytics.internal.settings;

public class b_2 {
    public android.content.Context a;
    public RequestData b = new RequestData();
    public Transform c = new Transform();
    public CachedIo e = new CachedIo();
    public SpiCall f = new SpiCall();
    public java.util.concurrent.atomic.AtomicReference<Object> h = new java.util.concurrent.atomic.AtomicReference<>();
    public java.util.concurrent.atomic.AtomicReference<Object> i = new java.util.concurrent.atomic.AtomicReference<>();
    public static class RequestData { public String f; }
    public static class Transform { public Object b; }
    public static class CachedIo { public Object b; }
    public static class SpiCall { public String a = ""; }
}
