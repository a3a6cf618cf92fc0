// Stand-in for a Facebook SDK internal under a shrunk name (the profile manager merged into SdkAdapter): keeps nothing.
package com.facebook;

public class j_2 {
    public static Holder f = new Holder();
    public static j_2 g;
    public j_2(Object broadcastManager, Object profileCache) {
    }
    public static class Holder { public Holder h() { return this; } public void a(Object profile, boolean write) { } }
}
