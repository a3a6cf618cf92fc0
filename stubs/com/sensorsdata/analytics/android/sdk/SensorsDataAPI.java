// Stand-in for the Sensors analytics SDK (it needs its merged manifest provider and a collection server, neither of which exists here): a plain analytics client that accepts every call and sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private String distinctId;
    private String loginId;
    private final String anonymousId = UUID.randomUUID().toString();

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackAppInstall() {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void trackViewScreen(Activity activity) {
    }

    public void trackViewScreen(Object fragment) {
    }

    public void profileSet(JSONObject properties) {
    }

    public void profileSetOnce(JSONObject properties) {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties dynamicSuperProperties) {
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack trackEventCallBack) {
    }
}
