// Stand-in for a Play services measurement internal under a shrunk name (a flags type merged into ComponentFactory).
package com.google.android.gms.internal.measurement;

public interface q8_2 {
}
