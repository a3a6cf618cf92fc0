package group.deny.snsauth

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * Only onCreate builds sign-in options; the other lifecycle callbacks do nothing.
 */
class GoogleLoginManager(
    val context: Context,
    val serverClientId: String?
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // Starting from DEFAULT_SIGN_IN gives the basic sign-in configuration, and the requests
        // below add to it.
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        builder.requestScopes(Scope("email"))
        // A null serverClientId is skipped rather than requested.
        serverClientId?.let { builder.requestIdToken(it) }
        // Every request call must come before build(), because the options are fixed when they are
        // built.
        builder.requestEmail()
        val options = builder.build()
        // getClient pairs the context with the built options to create a sign-in client; the
        // returned client is not stored in any field.
        GoogleSignIn.getClient(context, options)
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
