// Stand-in for the QiYu customer-service SDK (vendor repository only, not served here): an SDK-internal network trace; nothing runs here.
package com.qiyukf.nimlib.net.trace;

public class TraceRoute {
    public static void c(TraceRoute traceRoute, String host) {
    }
}
