// Stand-in for a Facebook SDK internal (the codeless view filter merged into DispatchRunnable): every view is excluded.
package viewfilter;

public class ViewFilter {
    public static boolean isExcluded(android.view.View view) { return true; }
}
