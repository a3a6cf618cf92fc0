// Stand-in for a Firebase Crashlytics internal (a settings JSON parser, which two merged helpers implement): the member called.
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsJsonTransform {
    Settings d(app.dispatch.MultiRoleHelper clock, org.json.JSONObject json);
}
