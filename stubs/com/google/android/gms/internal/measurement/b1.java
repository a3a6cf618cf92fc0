// Stand-in for a Play services measurement internal (a listener proxy merged into TaggedHolder): the constructor it is built with.
package com.google.android.gms.internal.measurement;

import measurement.OnEventListener;

public class b1 {
    public b1(OnEventListener listener) {
    }
}
