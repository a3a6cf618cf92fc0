// Stand-in for Google Play services (not present on this device): a started module install.
package com.google.android.gms.common.moduleinstall;

public class ModuleInstallResponse {
    private final int sessionId;
    private final boolean shouldNotify;

    public ModuleInstallResponse(int sessionId, boolean shouldNotify) {
        this.sessionId = sessionId;
        this.shouldNotify = shouldNotify;
    }
}
