// Stand-in for a Play services internal (a messenger wrapper merged into UserActionHelper): its constructor.
package com.google.android.gms.cloudmessaging;

public class zzd {
    public zzd(android.os.IBinder binder) {
    }
}
