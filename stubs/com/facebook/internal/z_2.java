// Stand-in for a Facebook SDK internal (the feature manager check merged into the switchboards): features stay off.
package com.facebook.internal;

public class z_2 {
    public static void a(Object callback, com.facebook.internal.FeatureManager.Feature feature) {
    }
    public static Object b(Object key) {
        return null;
    }
}
