/*
 * Keeps one shared TwitterLoginManager holding a lazily made TwitterAuthClient, and turns Twitter
 * SDK sign-in results into AuthCallback values posted to a LiveData. createCallback wraps a
 * success as AuthSucceeded.Twitter with the session, and a failure as AuthFailed.Twitter with the
 * exception.
 */
package group.deny.snsauth.otherlogins

import androidx.lifecycle.MutableLiveData
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import group.deny.snsauth.AuthCallback
import group.deny.snsauth.AuthCallback.AuthState

internal class TwitterLoginManager {

    private val mAuthClient: TwitterAuthClient by lazy { TwitterAuthClient() }

    companion object {
        @Volatile
        private var instance: TwitterLoginManager? = null

        /**
         * Returns the stored instance when one is set; otherwise creates and stores a new one
         * while holding the companion's lock.
         */
        fun get(): TwitterLoginManager = instance ?: synchronized(this) {
            instance = TwitterLoginManager()
            instance!!
        }

        /**
         * Both outcomes go through postValue, so the SDK may invoke them on any thread; observers
         * of the LiveData receive them on the main thread.
         */
        fun createCallback(authCallback: MutableLiveData<AuthCallback>): Callback<TwitterSession> =
            object : Callback<TwitterSession>() {
                override fun success(result: Result<TwitterSession>) {
                    val authState: AuthState.AuthSucceeded =
                        AuthState.AuthSucceeded.Twitter(session = result.data)
                    authCallback.postValue(AuthCallback(state = authState))
                }

                override fun failure(exception: TwitterException) {
                    val authState: AuthState.AuthFailed =
                        AuthState.AuthFailed.Twitter(exception = exception)
                    authCallback.postValue(AuthCallback(state = authState))
                }
            }
    }

    fun getAuthClient(): TwitterAuthClient = mAuthClient
}
