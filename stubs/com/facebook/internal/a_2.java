// Stand-in for a Facebook SDK internal (an app call merged into the switchboards): the members they use.
package com.facebook.internal;

public class a_2 {
    public static a_2 e;
    public Object a() {
        return null;
    }
}
