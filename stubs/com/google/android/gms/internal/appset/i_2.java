// Stand-in for a Play services internal (the app set ID client merged into MultiDispatcher): the member it calls.
package com.google.android.gms.internal.appset;

public class i_2 {
    public Client b = new Client();
    public static class Client { public la.h_2 a() { return app.dispatch.k_2.h(new Exception("App set ID is not available")); } }
}
