// Stand-in for a Firebase Crashlytics internal (its await helper, merged into MultiDispatcher): waits for nothing.
package com.google.firebase.crashlytics.internal.common;

public class w {
    public static void a(Object task) {
    }
}
