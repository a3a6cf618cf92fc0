// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): the entry point; it keeps the user info and opens no service screen, as no service is reachable.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.options = options;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        Unicorn.userInfo = userInfo;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    /** The service chat needs the QiYu servers; here nothing opens. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
