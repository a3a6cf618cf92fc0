// Stand-in for the AppsFlyer SDK (attribution needs its servers, absent here): a resolved deep link.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject values;

    public DeepLink(JSONObject values) {
        this.values = values;
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public String getMediaSource() {
        return getStringValue("media_source");
    }

    public String getStringValue(String key) {
        return values.optString(key, null);
    }
}
