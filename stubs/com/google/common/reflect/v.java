// Stand-in for a Guava internal (a flag merged into MultiDispatcher).
package com.google.common.reflect;

public class v {
    public static boolean a;
}
