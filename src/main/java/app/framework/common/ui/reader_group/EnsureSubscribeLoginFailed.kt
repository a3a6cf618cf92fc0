/*
 * Builds a callback for a failed social login. It closes the loading dialog, shows the
 * email-login-failed toast, and tracks an unsuccessful facebook login from the reader, tagged "t~"
 * plus the identifier.
 */
package app.framework.common.ui.reader_group

import group.deny.snsauth.AuthType
import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics

internal inline fun EnsureSubscribeLoginFailed(fragment: WelvaNoFragment): (Int, AuthType) -> Unit {
    return { identifier, b2 ->
        fragment.mLoadingDialog.dismiss()
        AppUtils.showToast(
            fragment.requireContext(),
            fragment.getString(R.string.email_login_failed)
        )
        SensorsAnalytics.trackLogin(
            "facebook",
            "reader",
            "t~$identifier",
            false
        )
    }
}
