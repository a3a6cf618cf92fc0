// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): how chat messages show in the status bar.
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}
