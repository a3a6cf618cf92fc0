// Stand-in for a Play services measurement internal (a deferred listener registration merged into TaggedHolder).
package com.google.android.gms.internal.measurement;

public class l1_2 implements Runnable {
    public l1_2(d1 client, b1 listener) {
    }

    @Override
    public void run() {
    }
}
