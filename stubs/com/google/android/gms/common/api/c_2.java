// Stand-in for a Play services internal (an API client merged into MultiTaskRunnable): the members it calls.
package com.google.android.gms.common.api;

public class c_2 {
    public boolean m() {
        return false;
    }
    public void b(h9.g_2 accessor, java.util.Set scopes) {
    }
    public java.util.Set c() {
        return null;
    }
    public void d(String reason) {
    }
}
