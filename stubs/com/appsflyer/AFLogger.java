// Stand-in for the AppsFlyer SDK (attribution needs its servers, absent here): the SDK's logger.
package com.appsflyer;

public class AFLogger {
    /** Runs the logging block; nothing is logged here. */
    public static void a(Object block) {
    }
}
