// Stand-in for a Facebook SDK internal (the codeless view tracker merged into DispatchRunnable): the field it reads.
package tracking;

public class ViewTracker {
    public java.lang.ref.WeakReference<android.app.Activity> activityReference = new java.lang.ref.WeakReference<>(null);
}
