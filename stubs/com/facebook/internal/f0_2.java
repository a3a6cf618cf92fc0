// Stand-in for a Facebook SDK internal (the instrumentation list merged into MultiDispatcher): the members it uses.
package com.facebook.internal;

public class f0_2 {
    public static java.util.List<Object> e_3 = new java.util.ArrayList<>();
    public static void d() {
    }
}
