// Stand-in for the AppsFlyer SDK (attribution needs its servers, absent here): the SDK's logger.
package com.appsflyer;

public class AFLogger {
}
