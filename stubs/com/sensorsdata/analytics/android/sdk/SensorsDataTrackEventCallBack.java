// Stand-in for the Sensors analytics SDK (it needs its merged manifest provider and a collection server, neither of which exists here): a filter asked before each event.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
