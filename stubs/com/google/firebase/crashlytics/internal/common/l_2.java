// Stand-in for a Firebase Crashlytics internal (the crash controller merged into the switchboards): the members they use.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;

public class l_2 {
    public final Worker e_3 = new Worker();

    public static class Worker {
        public void c(Runnable task) {
            task.run();
        }

        public Object d(Callable<?> task) {
            return task;
        }
    }
}
