// Stand-in for a Firebase Crashlytics internal under a shrunk name (the settings request builder, merged into MultiListener): no parameters or headers are added.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class d_2 {
    public static java.util.Map<String, String> e(Object requestData) { return new java.util.HashMap<>(); }
    public static void c(wg.b_2 request, Object requestData) {
    }
}
