// Stand-in for a Google Mobile Ads internal (an ad listener merged into DispatchRunnable): the member it calls.
package com.google.android.gms.internal.ads;

public class sl {
    public void j(int code) throws android.os.RemoteException {
    }
}
