// Stand-in for an AndroidX internal (ViewCompat's view map, which merged code reads only to load the class).
package androidx.core.view;

import java.util.WeakHashMap;

public final class w0_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();

    private w0_2() {
    }
}
