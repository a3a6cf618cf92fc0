// Stand-in for an AndroidX internal (an ArrayMap entry set, read by merged code).
package androidx.collection;

public interface a_2 {
    java.util.Iterator iterator();
}
