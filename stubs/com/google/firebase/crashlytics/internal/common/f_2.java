// Stand-in for a Firebase Crashlytics internal (its close-quietly helper, merged into MultiListener).
package com.google.firebase.crashlytics.internal.common;

public class f_2 {
    public static void c(java.io.Closeable closeable) { if (closeable != null) { try { closeable.close(); } catch (java.io.IOException ignored) { } } }
}
