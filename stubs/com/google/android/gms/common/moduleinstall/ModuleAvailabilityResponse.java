// Stand-in for Google Play services (not present on this device): whether optional modules are installed.
package com.google.android.gms.common.moduleinstall;

public class ModuleAvailabilityResponse {
    private final int availabilityStatus;
    private final boolean modulesAvailable;

    public ModuleAvailabilityResponse(int availabilityStatus, boolean modulesAvailable) {
        this.availabilityStatus = availabilityStatus;
        this.modulesAvailable = modulesAvailable;
    }
}
