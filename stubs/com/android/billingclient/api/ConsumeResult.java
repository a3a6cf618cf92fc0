// Stand-in for Google Play Billing (no store here): answers unpaid; only a test may switch it to paid through BillingTestSwitch - the result of a consume (the billing-ktx form).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class ConsumeResult {
    private final BillingResult billingResult;
    private final String purchaseToken;

    public ConsumeResult(@NonNull BillingResult billingResult, @Nullable String purchaseToken) {
        this.billingResult = billingResult;
        this.purchaseToken = purchaseToken;
    }

    @NonNull
    public BillingResult getBillingResult() {
        return billingResult;
    }

    @Nullable
    public String getPurchaseToken() {
        return purchaseToken;
    }
}
