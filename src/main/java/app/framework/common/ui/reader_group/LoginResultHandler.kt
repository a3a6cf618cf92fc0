/*
 * Drives the reader's login flow from a login load result: loading shows a dialog, success reports
 * analytics and refreshes the reader and payment state, and errors show a toast and report a
 * failed login. The result data, when present, is read as a Pair whose first value chooses between
 * registration and login tracking and whose second value is passed to the tracker.
 */
package app.framework.common.ui.reader_group

import analytics.Analytics
import com.evbetor.app.util.SharedHelpers
import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.UserInfo2
import resource.ErrorState
import resource.LoadResult
import resource.LoadingState2
import resource.SuccessState
import app.tasks.AppPreferences

internal class LoginResultHandler(private val fragment: WelvaNoFragment) :
    (LoadResult<*>) -> Unit {

    override fun invoke(result: LoadResult<*>) {
        when (result.state) {
            LoadingState2 -> {
                fragment.mLoadingDialog.message = fragment.getString(R.string.login_page_loading)
                fragment.mLoadingDialog.show()
            }

            SuccessState -> {
                fragment.mLoadingDialog.dismiss()
                Analytics.reportLogin()
                (fragment.socialLoginViewModel.value).stateSubject
                    .value
                    ?.let { SensorsAnalytics.identifyUser((it as UserInfo2).userId) }
                // A true first value reports a registration, and false reports a successful login
                // from the reader.
                val data = result.data as Pair<Boolean, String>?
                if (data != null) {
                    if (data.first) {
                        SensorsAnalytics.trackRegister(data.second, null, true)
                    } else {
                        SensorsAnalytics.trackLoginSuccess(
                            data.second,
                            "reader"
                        )
                    }
                }
                // After the login broadcast, the page shows its loading state while the reader
                // view model is reset.
                AppUtils.sendLoginBroadcast(fragment.requireContext())
                fragment.mStateHelper.showLoading()
                fragment.readerViewModel()
                    .reset()
                fragment.paymentViewModel()
                    .run {
                        // The previous channel subscription is removed from the disposables before
                        // payment channels and the pay list are requested again, and
                        // channelSubject is reset afterwards.
                        channelSubscription?.let { disposables.remove(it) }
                        requestPaymentChannelsAndPayList()
                        channelSubject.reset()
                    }
            }

            is ErrorState -> {
                fragment.mLoadingDialog.dismiss()
                // The toast text comes from AppPreferences using the state's message and error
                // code.
                AppUtils.showToast(
                    fragment.requireContext(),
                    AppPreferences.getErrorMessage(
                        fragment.requireContext(),
                        result.state.message,
                        result.state.errorCode
                    )
                )
                val errorCode = result.state.errorCode
                // Codes -2 and -1 get the n~ prefix and every other code gets s~, so code 500 is
                // reported with s~.
                val signupResult = when (errorCode) {
                    -2 -> SharedHelpers.withPrefix(errorCode, "n~")
                    -1 -> SharedHelpers.withPrefix(errorCode, "n~")
                    else -> SharedHelpers.withPrefix(errorCode, "s~")
                }
                (result.data as Pair<Boolean, String>?)
                    ?.let { data ->
                        SensorsAnalytics.trackLogin(
                            data.second,
                            "reader",
                            signupResult,
                            false
                        )
                    }
            }
        }
    }
}
