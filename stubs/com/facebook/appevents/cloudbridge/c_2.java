// Stand-in for an AndroidX emoji internal under a shrunk name (the metadata reader merged into TaskRunnable).
package com.facebook.appevents.cloudbridge;

public class c_2 {
    public static Object j(java.nio.ByteBuffer buffer) {
        return null;
    }
}
