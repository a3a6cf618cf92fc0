// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): a recent chat.
package com.qiyukf.nimlib.sdk.msg.model;

public interface RecentContact {
}
