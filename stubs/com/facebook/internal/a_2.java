// Stand-in for a Facebook SDK internal (an app call merged into the switchboards): the member they call.
package com.facebook.internal;

public class a_2 {
    public Object a() {
        return null;
    }
}
