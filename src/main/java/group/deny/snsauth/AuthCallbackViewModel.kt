/*
 * Carries sign-in outcomes to observers through LiveData; postAuthCallback uses postValue, so it
 * may be called off the main thread.
 */
package group.deny.snsauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class AuthCallbackViewModel :  ViewModel() {
    val authCallbackLiveData: MutableLiveData<AuthCallback> = MutableLiveData<AuthCallback>()

    fun postAuthCallback(authCallback: AuthCallback) {
        authCallbackLiveData.postValue(authCallback)
    }
}
