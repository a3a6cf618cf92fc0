/*
 * Shows the loading dialog with the login message, then starts a login through the fragment's auth
 * manager using the Facebook auth type.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import group.deny.snsauth.AuthType

internal class GenerateExtraViewLoginAction(private val fragment: WelvaNoFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.mLoadingDialog.message = fragment.getString(R.string.login_page_loading)
        fragment.mLoadingDialog.show()

        fragment.authManager.value.login(AuthType.AUTH_TYPE_FACEBOOK)
    }
}
