// Stand-in for the Sensors analytics SDK (it needs its merged manifest provider and a collection server, neither of which exists here): the app's label.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppInfoUtils {
    public static CharSequence getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info == null ? "" : context.getPackageManager().getApplicationLabel(info);
    }
}
