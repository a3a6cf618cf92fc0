/*
 * Adds no fields; passes loading state and time to AdEntry.
 */
package group.deny.ad.admob;

public final class BannerAdRequest extends AdEntry {
    public BannerAdRequest(LoadingState loadingState, long time) {
        super(loadingState, time);
    }
}
