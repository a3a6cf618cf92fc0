// Stand-in for Google Play Billing (no store here): answers unpaid; only a test may switch it to paid through BillingTestSwitch - the store's purchase screen; with no store it closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivityV2 extends Activity {
    /** The result receivers of a purchase and of an in-app message (their shrunk names). */
    public android.os.ResultReceiver c;
    public android.os.ResultReceiver d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
