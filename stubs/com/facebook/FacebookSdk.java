// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): SDK settings, kept and unused.
package com.facebook;

public final class FacebookSdk {
    private static volatile boolean autoLogAppEventsEnabled;

    private FacebookSdk() {
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
    }

    public static int getCallbackRequestCodeOffset() {
        return 0xface;
    }

    /** The Facebook application id; none is configured here. */
    public static String getApplicationId() {
        return "";
    }
}
