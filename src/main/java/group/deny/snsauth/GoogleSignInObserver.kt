/*
 * Builds the Google sign-in client when the observed lifecycle is created, and clears the stored
 * auth state when it is destroyed. signInClient is lateinit, so reading it before onCreate has run
 * throws. authState is a public field that this class only clears.
 */
package group.deny.snsauth

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

internal class GoogleSignInObserver(
    private val context: Context,
    private val serverClientId: String?
) : DefaultLifecycleObserver {

    lateinit var signInClient: GoogleSignInClient
    var authState: AuthCallback.AuthState? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Configure Sign-In to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val signInOptions: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("email"))
                .apply { if (!serverClientId.isNullOrEmpty()) requestIdToken(serverClientId) }
                .requestEmail()
                .build()
        signInClient = GoogleSignIn.getClient(context, signInOptions)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        authState = null
    }
}
