// Stand-in for a Facebook SDK internal (a settings check under its shrunk name): automatic logging stays off.
package com.facebook;

public class h0_2 {
    public static boolean c() {
        return false;
    }
}
