/*
 * Builds a callback that closes the loading dialog and records a failed facebook login from the
 * reader, tagged "t~" plus the code.
 */
package app.framework.common.ui.reader_group

import group.deny.snsauth.AuthType
import com.telrezo.app.analytics.SensorsAnalytics

internal inline fun EnsureSubscribeLoginCanceled(fragment: WelvaNoFragment): (Int, AuthType) -> Unit {
    return { i, btn ->
        fragment.mLoadingDialog.dismiss()
        SensorsAnalytics.trackLogin("facebook", "reader", "t~$i", false)
    }
}
