package app.dispatch

import androidx.fragment.app.Fragment
import com.evbetor.app.ui.authorization.AuthorizationCallback
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * Kind 23: the Facebook login answer for [manager]'s screen (its callOwner, an AuthorizationCallback):
 * the token as data of type 8, a cancel as error 3001 and a failure as result 3002.
 */
class LoginCallback(@JvmField val manager: SocialLoginManager, @JvmField val kind: Int) : FacebookCallback<LoginResult> {
    private val callback: AuthorizationCallback
        get() = (manager.callOwner as Fragment) as AuthorizationCallback

    override fun onSuccess(result: LoginResult) {
        val map = HashMap<String, String>()
        // The login token is passed under the key "token".
        map["token"] = result.accessToken.token
        callback.onDataLoaded(map, 8)
    }

    override fun onCancel() {
        callback.onAuthorizationError(3001, "facebook")
    }

    override fun onError(error: FacebookException) {
        callback.onAuthorizationResult(3002, "\u6388\u6743\u5931\u8d25", false, "facebook")
    }
}
