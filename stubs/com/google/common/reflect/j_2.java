// Stand-in for a Guava internal (a type resolver merged into MultiDispatcher): resolves every type to itself.
package com.google.common.reflect;

public class j_2 {
    public j_2(f_2 visitor) {
    }
    public java.lang.reflect.Type[] c(java.lang.reflect.Type[] types) { return types; }
    public java.lang.reflect.Type b(java.lang.reflect.Type type) { return type; }
}
