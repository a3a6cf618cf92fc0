// Stand-in for a Play services internal (a messaging failure merged into MultiTaskRunnable): its constructor.
package com.google.android.gms.cloudmessaging;

public class zzt extends Exception {
    public zzt(int code, String message, Throwable cause) {
    }
}
