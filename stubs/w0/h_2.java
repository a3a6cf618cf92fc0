// Stand-in for an AndroidX internal (the accessibility provider wrapper merged into CompositeHandler): a framework provider over the compat one.
package w0;

public class h_2 extends android.view.accessibility.AccessibilityNodeProvider {
    public final Object compat;

    public h_2(Object compat) {
        this.compat = compat;
    }
}
