// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): start options.
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public boolean autoTrackUser;
}
