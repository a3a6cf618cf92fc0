package listener

import androidx.fragment.app.Fragment
import app.dispatch.SocialLoginManager
import com.evbetor.app.ui.authorization.AuthorizationCallback
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Kind 5: the answer of a silent Google sign-in started by [manager] for [fragment]. A signed-in
 * account reports its ID token as data of type 7; otherwise the interactive sign-in starts with
 * request code 6, which SocialLoginManager.handleActivityResult reads back.
 */
class BannerItemClickListener(
    @JvmField val kind: Int,
    @JvmField val manager: SocialLoginManager,
    @JvmField val fragment: Fragment
) : OnCompleteListener<GoogleSignInAccount> {
    override fun onComplete(task: Task<GoogleSignInAccount>) {
        val account = if (task.isSuccessful) task.result else null
        if (account != null) {
            val map = HashMap<String, String>()
            map["token"] = account.idToken ?: ""
            (fragment as AuthorizationCallback).onDataLoaded(map, 7)
        } else {
            fragment.startActivityForResult((manager.gsc as GoogleSignInClient).signInIntent, 6)
        }
    }
}
