// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): how notifications are grouped.
package com.qiyukf.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL, EXPAND, CONTACT
}
