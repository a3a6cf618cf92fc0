package group.deny.snsauth

import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession

/**
 * A sign-in outcome as it is posted to observers: the state the sign-in reached, per platform.
 */
open class AuthCallback(val state: AuthState? = null) {
    sealed class AuthState {
        sealed class AuthSucceeded : AuthState() {
            data class Twitter(val session: TwitterSession) : AuthSucceeded()
        }

        sealed class AuthFailed : AuthState() {
            data class Twitter(val exception: TwitterException) : AuthFailed()
        }
    }
}
