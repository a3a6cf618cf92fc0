// Stand-in for a Guava internal (its type variable factory merged into MultiDispatcher).
package com.google.common.reflect;

public class z_2 {
    public static java.lang.reflect.Type e(java.lang.reflect.GenericDeclaration declaration, String name, java.lang.reflect.Type[] bounds) {
        return null;
    }
}
