// Stand-in for a Facebook SDK internal under a shrunk name (a profile request callback merged into SdkAdapter): the members it overrides.
package com.facebook;

public interface g_2 {
    void c(org.json.JSONObject json);
    void d(com.facebook.FacebookException error);
}
