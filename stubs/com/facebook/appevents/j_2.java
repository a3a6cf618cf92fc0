// Stand-in for a Facebook SDK internal (the app events logger merged into the switchboards): logs nothing.
package com.facebook.appevents;

public class j_2 {
    public static Object c;
    public j_2(android.content.Context context, String applicationId) {
    }
    public void g(android.os.Bundle bundle, String eventName) {
    }
    public void d(android.os.Bundle bundle, String eventName) {
    }
}
