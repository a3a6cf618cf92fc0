// Stand-in for a Facebook SDK internal (the SDK's settings holder, under its shrunk name): the members callers use.
package com.facebook;

public class t_2 {
    public static Object a;
    public static boolean l;
    public static java.util.concurrent.Executor executor = java.util.concurrent.Executors.newCachedThreadPool();
    /** The application context the SDK keeps; none is kept here. */
    public static android.content.Context a() { return null; }
    /** The SDK's background executor. */
    public static java.util.concurrent.Executor c() { return executor; }
    /** The Facebook application id; none is configured here. */
    public static String b() { return ""; }
}
