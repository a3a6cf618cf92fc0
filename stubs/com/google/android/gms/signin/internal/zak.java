// Stand-in for a Play services internal (a sign-in answer merged into MultiTaskRunnable): the fields it reads.
package com.google.android.gms.signin.internal;

public class zak {
    public com.google.android.gms.common.ConnectionResult b;
    public com.google.android.gms.common.internal.zav c;
}
