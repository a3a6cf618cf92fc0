// Stand-in for Google Play Billing (no store here): answers unpaid; only a test may switch it to paid through BillingTestSwitch - the client.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String PRODUCT_DETAILS = "fff";
    }

    /** Unpaid unless a test's BillingTestSwitch (under src/test) sets it; nothing in the app sets it. */
    static volatile boolean paid;

    /** Purchases made while the test switch said paid, shared by all clients like the store's. */
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    static void clearPurchases() {
        synchronized (PURCHASES) {
            PURCHASES.clear();
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public boolean isReady() {
        return ready;
    }

    /** Every feature is there once connected; before that the service answers disconnected. */
    public BillingResult isFeatureSupported(@NonNull String feature) {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void startConnection(@NonNull final BillingClientStateListener stateListener) {
        ready = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** Unpaid: the flow ends as cancelled. Paid (tests): every product in the flow is bought. */
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        if (!paid) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                }
            });
            return result(BillingResponseCode.OK);
        }
        final List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.getProductDetailsParamsList()) {
            bought.add(Purchase.create(activity.getPackageName(), p.getProductDetails().getProductId(),
                    UUID.randomUUID().toString(), params.getObfuscatedAccountId()));
        }
        synchronized (PURCHASES) {
            PURCHASES.addAll(bought);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
            }
        });
        return result(BillingResponseCode.OK);
    }

    /** Unpaid: no products are for sale. Paid (tests): each asked product is answered. */
    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params, @NonNull final ProductDetailsResponseListener responseListener) {
        final List<ProductDetails> details = new ArrayList<>();
        if (paid) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                details.add(new ProductDetails(product.getProductId(), product.getProductType()));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details);
            }
        });
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull final PurchasesResponseListener responseListener) {
        final List<Purchase> owned = new ArrayList<>();
        if (paid) {
            synchronized (PURCHASES) {
                owned.addAll(PURCHASES);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned);
            }
        });
    }

    public void consumeAsync(@NonNull final ConsumeParams params, @NonNull final ConsumeResponseListener responseListener) {
        final boolean found = remove(params.getPurchaseToken());
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(result(found ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
            }
        });
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params, @NonNull final AcknowledgePurchaseResponseListener responseListener) {
        boolean found = false;
        synchronized (PURCHASES) {
            for (Purchase p : PURCHASES) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    p.acknowledged = true;
                    found = true;
                }
            }
        }
        final int code = found ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(result(code));
            }
        });
    }

    private static boolean remove(String purchaseToken) {
        synchronized (PURCHASES) {
            for (int i = 0; i < PURCHASES.size(); i++) {
                if (PURCHASES.get(i).getPurchaseToken().equals(purchaseToken)) {
                    PURCHASES.remove(i);
                    return true;
                }
            }
        }
        return false;
    }
}
