// Stand-in for Google Play Billing (no store here): answers unpaid; only a test may switch it to paid through BillingTestSwitch - a product for sale (answered only in paid test mode, with no price).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getProductType() {
        return productType;
    }

    @NonNull
    public String getTitle() {
        return productId;
    }

    @NonNull
    public String getName() {
        return productId;
    }

    @NonNull
    public String getDescription() {
        return "";
    }

    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    /** A subscription's offers; the stand-in sells none, so a subscription has an empty list. */
    @Nullable
    public java.util.List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType) ? new java.util.ArrayList<SubscriptionOfferDetails>() : null;
    }

    public static final class SubscriptionOfferDetails {
        @Nullable
        public String getOfferId() {
            return null;
        }

        @NonNull
        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        @NonNull
        public java.util.List<PricingPhase> getPricingPhaseList() {
            return new java.util.ArrayList<>();
        }
    }

    public static final class PricingPhase {
        @NonNull
        public String getFormattedPrice() {
            return "";
        }

        public long getPriceAmountMicros() {
            return 0;
        }

        @NonNull
        public String getPriceCurrencyCode() {
            return "";
        }

        public int getRecurrenceMode() {
            return 1;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        @NonNull
        public String getFormattedPrice() {
            return "";
        }

        public long getPriceAmountMicros() {
            return 0;
        }

        @NonNull
        public String getPriceCurrencyCode() {
            return "";
        }
    }
}
