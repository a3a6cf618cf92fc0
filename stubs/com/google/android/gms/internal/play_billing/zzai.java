// Stand-in for a Play Billing internal (an immutable list merged into the switchboards): the members they call.
package com.google.android.gms.internal.play_billing;

public class zzai {
    public static zzai zzj(java.util.Collection<?> items) {
        return null;
    }
}
