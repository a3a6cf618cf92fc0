// Stand-in for Google Play services (not present on this device): progress of a module install.
package com.google.android.gms.common.moduleinstall;

import androidx.annotation.Nullable;

public class ModuleInstallStatusUpdate {
    private final int sessionId;
    private final int installState;
    @Nullable
    private final Long bytesDownloaded;
    @Nullable
    private final Long totalBytesToDownload;
    private final int errorCode;

    public ModuleInstallStatusUpdate(int sessionId, int installState, @Nullable Long bytesDownloaded, @Nullable Long totalBytesToDownload, int errorCode) {
        this.sessionId = sessionId;
        this.installState = installState;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.errorCode = errorCode;
    }
}
