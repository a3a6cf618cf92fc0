// Stand-in for an AndroidX internal under a shrunk name (ContentInfoCompat's platform view, merged into MultiDispatcher): the members it overrides.
package androidx.core.view;

public interface e {
    int k();
    android.content.ClipData a();
    int e0();
    android.view.ContentInfo j();
}
