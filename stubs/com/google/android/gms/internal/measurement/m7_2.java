// Stand-in for a Play services measurement internal under a shrunk name (a flags type merged into SdkAdapter).
package com.google.android.gms.internal.measurement;

public interface m7_2 {
}
