// Stand-in for a Firebase Crashlytics internal (fetched settings, under their shrunk field names): the expiry merged code reads.
package com.google.firebase.crashlytics.internal.settings;

public class Settings {
    public long c;
}
