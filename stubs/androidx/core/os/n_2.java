// Stand-in for an AndroidX internal under a shrunk name (a trace helper class that merged code loads).
package androidx.core.os;

public class n_2 {
    public static Object a;
}
