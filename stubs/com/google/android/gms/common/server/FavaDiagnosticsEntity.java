// Stand-in for Google Play services (not present on this device): a diagnostics record.
package com.google.android.gms.common.server;

public class FavaDiagnosticsEntity {
    private final int versionCode;
    private final String namespace;
    private final int typeNum;

    public FavaDiagnosticsEntity(int versionCode, String namespace, int typeNum) {
        this.versionCode = versionCode;
        this.namespace = namespace;
        this.typeNum = typeNum;
    }
}
