// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an option of a session delete, read from the SDK's packet property (an SDK-internal type, taken as Object).
package com.qiyukf.nimlib.sdk.msg.model;

public class SessionMsgDeleteOption {
    private final Object property;

    private SessionMsgDeleteOption(Object property) {
        this.property = property;
    }

    public static SessionMsgDeleteOption fromProperty(Object property) {
        return new SessionMsgDeleteOption(property);
    }
}
