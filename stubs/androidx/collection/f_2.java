// Stand-in for an AndroidX internal name (an ArrayMap built by merged code).
package androidx.collection;

public class f_2 extends androidx.collection.ArrayMap<Object, Object> {
    public f_2(int capacity) {
    }
}
