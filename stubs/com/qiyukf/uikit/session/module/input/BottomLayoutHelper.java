// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal chat input helper; nothing runs here.
package com.qiyukf.uikit.session.module.input;

public class BottomLayoutHelper {
    public static void a(BottomLayoutHelper helper) {
    }
}
