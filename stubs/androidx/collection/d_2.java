// Stand-in for an AndroidX internal (an ArrayMap entry iterator, read by merged code).
package androidx.collection;

public interface d_2 extends java.util.Iterator {
    Object getValue();
}
