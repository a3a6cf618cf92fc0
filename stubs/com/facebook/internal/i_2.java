// Stand-in for a Facebook SDK internal under a shrunk name (the static callbacks of the callback manager, merged into ComponentFactory).
package com.facebook.internal;

public class i_2 {
    public static java.util.Map<Integer, Object> c = new java.util.HashMap<>();
}
