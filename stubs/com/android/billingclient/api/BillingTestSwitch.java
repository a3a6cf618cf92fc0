// Stand-in for Google Play Billing (no store here): answers unpaid; only a test may switch it to paid through BillingTestSwitch - the switch itself. Tests only: setPaid(true) makes product queries answer and purchases go through.
package com.android.billingclient.api;

public final class BillingTestSwitch {
    private static volatile boolean paid;

    private BillingTestSwitch() {
    }

    /** For tests: true makes the stand-in answer paid, false (the default) unpaid. */
    public static void setPaid(boolean value) {
        paid = value;
        if (!value) BillingClient.clearPurchases();
    }

    static boolean isPaid() {
        return paid;
    }
}
