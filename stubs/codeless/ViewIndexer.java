// Stand-in for a Facebook SDK internal (the codeless view indexer merged into DispatchRunnable): the members it uses.
package codeless;

public class ViewIndexer {
    public static String TAG = "ViewIndexer";
    public java.util.Timer indexingTimer;
    public String previousDigest;
    public void processRequest(Object request, String digest) {
    }
}
