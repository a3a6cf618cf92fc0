// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal card message; its items carry nothing here.
package com.qiyukf.unicorn.h.a.d;

public class c_2 {
    /** One item of a card message. */
    public static class b_2 {
    }
}
