// Stand-in for Google Play services (not present on this device): the screen that installs optional modules.
package com.google.android.gms.common.moduleinstall;

import android.app.PendingIntent;

public class ModuleInstallIntentResponse {
    private final PendingIntent pendingIntent;

    public ModuleInstallIntentResponse(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
