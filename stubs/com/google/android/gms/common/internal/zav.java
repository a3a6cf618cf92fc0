// Stand-in for a Play services internal (an account resolution answer merged into MultiTaskRunnable): the fields it reads.
package com.google.android.gms.common.internal;

public class zav {
    public android.os.IBinder b;
    public com.google.android.gms.common.ConnectionResult c;
}
