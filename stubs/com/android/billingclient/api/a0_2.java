// Stand-in for a Play services/billing internal under a shrunk name (merged into the switchboards): the members they use.
package com.android.billingclient.api;

public class a0_2 {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public java.util.Set e;
    public Object f;
    public void b(com.google.android.gms.common.ConnectionResult result) {
    }
    public void c(java.util.Map<String, String> params, String event) {
    }
}
