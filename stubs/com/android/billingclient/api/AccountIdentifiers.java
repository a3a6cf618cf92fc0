// Stand-in for Google Play Billing (no store here): answers unpaid; only a test may switch it to paid through BillingTestSwitch - the account ids attached to a purchase.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    AccountIdentifiers(@Nullable String obfuscatedAccountId, @Nullable String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    @Nullable
    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    @Nullable
    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
