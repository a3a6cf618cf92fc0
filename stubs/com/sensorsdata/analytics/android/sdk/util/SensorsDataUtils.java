// Stand-in for the Sensors analytics SDK (it needs its merged manifest provider and a collection server, neither of which exists here): the device's Android id.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class SensorsDataUtils {
    public static String getIdentifier(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isValidAndroidId(String androidId) {
        return !TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId) && !androidId.matches("^0*$");
    }
}
