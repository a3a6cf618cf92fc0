package group.deny.platform_google

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_api.PushProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Google's push: the FCM registration token. */
open class GooglePushProvider : PushProvider.PushTokenSource {
    /** A failed token request gives an empty token rather than an error. */
    override suspend fun fetchToken(): String = suspendCancellableCoroutine { cont ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            cont.resume(if (task.isSuccessful) task.result.orEmpty() else "")
        }
    }

    override fun setup(context: Context, testMode: Boolean) {
    }
}
