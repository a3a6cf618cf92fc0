// Stand-in for a Guava internal (a cache segment merged into MultiModeHandler): the member it calls.
package com.google.common.cache;

public class t_2 {
    public Loader b = new Loader();
    public static class Loader { public void m(Object key) { } }
}
