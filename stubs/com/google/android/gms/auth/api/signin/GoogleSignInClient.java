// Stand-in for Google sign-in (Play services are not present): sign-in is not available here, so every attempt ends cancelled - the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Opens the sign-in screen, which closes at once as cancelled. */
    @NonNull
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    /** No account is ever signed in here: fails with SIGN_IN_REQUIRED (4). */
    @NonNull
    public Task<GoogleSignInAccount> silentSignIn() {
        return Tasks.forException(new ApiException(new Status(4, "Sign-in required")));
    }

    @NonNull
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
