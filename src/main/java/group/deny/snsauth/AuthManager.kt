/*
 * Finds or creates one tagged AuthFragment in the given FragmentManager, and holds the cancel,
 * failure and success callbacks for callers to set. The fragment is made lazily when authFragment
 * is first read. It carries the client id as an argument when one is given.
 */
package group.deny.snsauth

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.runBlocking

internal class AuthManager(private val fragmentManager: FragmentManager, private val appId: String?) {

    constructor(fragmentManager: FragmentManager, builder: AuthBuilder) : this(fragmentManager, builder.clientId)

    /** Called with the sign-in outcome: cancelled, failed or succeeded. */
    var cancelCallback: ((AuthCallback) -> Unit)? = null
    var failureCallback: ((AuthCallback) -> Unit)? = null
    var successCallback: ((AuthCallback) -> Unit)? = null

    val authFragment: AuthFragment get() = mAuthFragment

    private val mAuthFragment: AuthFragment by lazy {
        // Reusing the fragment stored under the tag keeps the manager from adding a second one
        // after recreation; a fragment of another type under that tag fails the cast below.
        val fragment = fragmentManager.findFragmentByTag(tag) ?: runBlocking {
            AuthFragment().also {
                val bundle = Bundle()
                appId?.let { id ->
                    bundle.putString("google_client_id", id)
                }
                it.arguments = bundle
                fragmentManager.beginTransaction().run {
                    add(it, tag)
                    commitAllowingStateLoss()
                }
            }
        }
        fragment as AuthFragment
    }

    companion object {
        private const val tag = "Auth-Fragment"
    }
}
