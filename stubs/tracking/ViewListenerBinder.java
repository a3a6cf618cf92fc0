// Stand-in for a Facebook SDK internal (the codeless listener binder merged into DispatchRunnable): binds nothing.
package tracking;

public class ViewListenerBinder {
    public static void bind(android.view.View view, android.view.View root, String activityName) {
    }
}
