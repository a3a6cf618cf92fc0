/*
 * Keeps a fragment manager, the builder's client id, three Function2 callbacks, and a holder whose
 * value getAuthFragment() returns cast to AuthFragment.
 */
package group.deny.snsauth;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function2;

public final class AuthManager {
    public final FragmentManager activity;
    public final kotlin.d_2 authFragmentLazy;
    public final String appId;
    public Function2 cancelCallback;
    public Function2 errorCallback;
    public Function2 successCallback;

    public AuthManager(FragmentManager fragmentActivity, AuthBuilder authBuilder) {
        this.activity = fragmentActivity;
        // Only clientId is taken from the builder; the builder itself is not kept.
        this.appId = authBuilder.clientId;
        this.authFragmentLazy = kotlin.f_2.b(new AuthManager$mAuthFragment$2(this));
    }

    public final AuthFragment getAuthFragment() {
        return (AuthFragment) this.authFragmentLazy.getValue();
    }
}
