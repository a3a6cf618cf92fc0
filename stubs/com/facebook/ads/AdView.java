// Stand-in for the Facebook audience network (ads need its servers, absent here): no ad ever loads - the banner view.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    /** Runs the plain view's configuration change (the accessor the ad's parent API calls). */
    public static void access$001(AdView adView, Configuration newConfig) {
        adView.superOnConfigurationChanged(newConfig);
    }

    private void superOnConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
