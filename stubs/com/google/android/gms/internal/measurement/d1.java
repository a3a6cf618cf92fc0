// Stand-in for a Play services measurement internal (the measurement client merged into TaggedHolder): the members it uses.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class d1 {
    public final List<Object> e = new ArrayList<>();
    public Service i;

    public interface Service {
        void registerOnMeasurementEventListener(b1 listener) throws RemoteException;
    }

    public void f(Runnable task) {
        task.run();
    }
}
