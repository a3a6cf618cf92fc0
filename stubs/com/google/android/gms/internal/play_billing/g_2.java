// Stand-in for a Play Billing internal (the result of a purchase intent, merged into the switchboards): no store answers here, so the code is 6 (error).
package com.google.android.gms.internal.play_billing;

public class g_2 {
    public int b;
    public static g_2 b(android.content.Intent intent, String tag) { g_2 r = new g_2(); r.b = 6; return r; }
}
