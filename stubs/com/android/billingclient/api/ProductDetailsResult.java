// Stand-in for Google Play Billing (no store here): answers unpaid; only a test may switch it to paid through BillingTestSwitch - the result of a product query (the billing-ktx form).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class ProductDetailsResult {
    private final BillingResult billingResult;
    private final List<ProductDetails> productDetailsList;

    public ProductDetailsResult(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    @NonNull
    public BillingResult getBillingResult() {
        return billingResult;
    }

    @Nullable
    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
