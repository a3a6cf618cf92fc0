// Stand-in for a Guava internal (a type variable key merged into MultiDispatcher): its constructor.
package com.google.common.reflect;

public class g_2 {
    public g_2(java.lang.reflect.TypeVariable<?> variable) {
    }
}
