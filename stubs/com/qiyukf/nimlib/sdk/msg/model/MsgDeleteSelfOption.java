// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an option of a one-sided message delete, read from the SDK's packet property (an SDK-internal type, taken as Object).
package com.qiyukf.nimlib.sdk.msg.model;

public class MsgDeleteSelfOption {
    private final Object property;

    public MsgDeleteSelfOption(Object property) {
        this.property = property;
    }
}
