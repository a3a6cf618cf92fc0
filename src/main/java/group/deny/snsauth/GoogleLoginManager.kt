package group.deny.snsauth

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import signin.SignInClient

/**
 * Only callback b builds sign-in options; the other lifecycle callbacks do nothing.
 */
class GoogleLoginManager(
    val context: Context,
    val serverClientId: String?
) : DefaultLifecycleObserver {

    override fun b(owner: LifecycleOwner) {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.l)
        builder.b(Scope("email"))
        // A null serverClientId is passed as an empty string rather than skipped.
        builder.c(serverClientId ?: "")
        builder.a.add(GoogleSignInOptions.m)
        val options = builder.a()
        SignInClient(context, options)
    }

    override fun f(owner: LifecycleOwner) {}

    override fun g(owner: LifecycleOwner) {}

    override fun h(owner: LifecycleOwner) {}

    override fun i(owner: LifecycleOwner) {}

    override fun j(owner: LifecycleOwner) {}
}
