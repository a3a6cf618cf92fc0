// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): SDK features that can be switched on or off.
package com.facebook.internal;

public final class FeatureManager {
    public enum Feature {
        CrashReport, ErrorReport, AnrReport
    }
}
