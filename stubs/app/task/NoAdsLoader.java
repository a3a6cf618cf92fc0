// Stand-in for a Google Mobile Ads internal (an ad loader without ads, merged into DispatchRunnable): the field it reads.
package app.task;

public class NoAdsLoader {
    public Listener listener;
    public interface Listener { void onAdFailed(int code) throws android.os.RemoteException; }
}
