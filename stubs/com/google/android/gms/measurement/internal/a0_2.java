// Stand-in for a Play services measurement internal under a shrunk name (a flag supplier merged into SdkAdapter): the member it overrides.
package com.google.android.gms.measurement.internal;

public interface a0_2 {
    Object zza();
}
