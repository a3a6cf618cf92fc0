// Stand-in for an AndroidX internal under a shrunk name (ContentInfoCompat's builder, merged into MultiModeHandler): the members it overrides.
package androidx.core.view;

public interface c_2 {
    f_2 build();
    void d(android.net.Uri uri);
    void e(int flags);
    void setExtras(android.os.Bundle extras);
}
