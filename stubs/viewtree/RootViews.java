// Stand-in for a Facebook SDK internal (the root view lookup merged into DispatchRunnable).
package viewtree;

public class RootViews {
    public static android.view.View getRootView(android.app.Activity activity) {
        return null;
    }
}
