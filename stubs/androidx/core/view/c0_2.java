// Stand-in for an AndroidX internal under a shrunk name (a view holder merged into SdkAdapter): the field it sets.
package androidx.core.view;

public class c0_2 {
    public Object c;
    public c0_2(android.view.View view, int kind) {
    }
}
