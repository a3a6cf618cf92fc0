// Stand-in for an internal class of the Play services ads SDK (not served by any registry): the
// local-broadcast receiver the application registers for the user-login action.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class df0 extends BroadcastReceiver {
    private final int mode;

    public df0(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
