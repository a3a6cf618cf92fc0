// Stand-in for the AppsFlyer SDK (attribution needs its servers, absent here): deep-link callbacks.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult deepLinkResult);
}
