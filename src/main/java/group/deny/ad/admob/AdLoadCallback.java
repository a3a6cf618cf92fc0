package group.deny.ad.admob;

import java.util.Map;

/**
 * Implementers must supply all seven hooks, even as empty bodies.
 */
public interface AdLoadCallback {
    void onLoadState(LoadingState loadingState);

    void onInfoReceived(Map map);

    void onFailedWithState(String message, LoadingState loadingState);

    void onWarning(String message);

    void onStateChanged(LoadingState loadingState);

    void onErrorCode(int code, String message);

    void onStatusText(String message);
}
