// Stand-in for a Firebase Crashlytics internal (a breadcrumb write task merged into TaggedHolder).
package com.google.firebase.crashlytics.internal.common;

public class j_2 implements Runnable {
    public j_2(l_2 controller, long timestamp, String message) {
    }

    @Override
    public void run() {
    }
}
