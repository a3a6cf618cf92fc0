// Stand-in for an AndroidX internal under a shrunk name (ContentInfoCompat, built by merged code): its constructor.
package androidx.core.view;

public class f_2 {
    public f_2(Object compat) {
    }
}
