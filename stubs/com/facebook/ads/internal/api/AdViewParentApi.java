// Stand-in for the Facebook audience network (ads need its servers, absent here): no ad ever loads - what an ad view's parent passes down.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration newConfig);
}
