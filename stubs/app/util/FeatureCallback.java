// Stand-in for a Facebook SDK internal (the feature check callbacks merged into MultiDispatcher): features stay off.
package app.util;

public class FeatureCallback implements com.facebook.internal.u_2 {
    public int kind;
    public FeatureCallback(int kind) { this.kind = kind; }
    public void c(boolean enabled) {
    }
}
