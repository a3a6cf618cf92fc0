// Stand-in for a Firebase Crashlytics internal (the exception record task merged into MultiDispatcher): records nothing.
package com.google.firebase.crashlytics.internal.common;

public class i_2 implements java.util.concurrent.Callable<Object> {
    public i_2(l_2 controller, long time, Throwable error, Thread thread, Object settingsProvider) {
    }
    public Object call() {
        return null;
    }
}
