// Stand-in for a Facebook SDK internal (view hierarchy helpers merged into DispatchRunnable): the members it calls.
package tracking;

public class ViewHierarchy {
    public static java.util.List<android.view.View> getAllViews(android.view.View root) {
        return null;
    }
    public static String getTextOfView(android.view.View view) {
        return null;
    }
}
