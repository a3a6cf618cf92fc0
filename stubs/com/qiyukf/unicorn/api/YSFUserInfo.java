// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): the user shown to the service staff.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
