// Stand-in for a Facebook SDK internal under a shrunk name (token refresh parameters merged into SdkAdapter): the members it overrides.
package com.facebook.internal;

public interface s0_2 {
    String f();
    String h();
}
