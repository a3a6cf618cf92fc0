// Stand-in for a Google Mobile Ads internal (an ad preloader without ads, merged into DispatchRunnable): the field it reads.
package app.task;

public class NoAdsPreloader {
    public Callback callback;
    public interface Callback { void t3(java.util.List<?> ads) throws android.os.RemoteException; }
}
