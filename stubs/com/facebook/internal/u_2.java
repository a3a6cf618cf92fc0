// Stand-in for a Facebook SDK internal (a feature check callback merged into the switchboards): the member they override.
package com.facebook.internal;

public interface u_2 {
    void c(boolean enabled);
}
