package com.android.billingclient.api;

/** The billing stand-in's switch, for tests only: the app's side keeps just the flag it reads. */
public final class BillingTestSwitch {
    private BillingTestSwitch() {
    }

    /** True makes the stand-in answer paid, false (the default) unpaid. */
    public static void setPaid(boolean value) {
        BillingClient.paid = value;
        if (!value) BillingClient.clearPurchases();
    }
}
