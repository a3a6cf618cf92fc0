// Stand-in for Google sign-in (Play services are not present): sign-in is not available here, so every attempt ends cancelled - a signed-in account (never made here).
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;

    public GoogleSignInAccount(String id, String idToken, String email) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }

    @Nullable
    public String getEmail() {
        return email;
    }
}
