// Stand-in for a Facebook SDK internal (the codeless view indexer merged into DispatchRunnable): the members it uses.
package codeless;

public class ViewIndexer {
    public static String TAG = "ViewIndexer";
    public java.util.Timer indexingTimer;
    public String previousDigest;
    /** The activity whose views are indexed. */
    public java.lang.ref.WeakReference<android.app.Activity> activityReference;
    /** The main thread's handler, where the screenshot is taken. */
    public android.os.Handler uiThreadHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public void processRequest(Object request, String digest) {
    }
}
