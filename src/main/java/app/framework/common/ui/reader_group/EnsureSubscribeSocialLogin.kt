/*
 * Builds a callback that starts the facebook login with the map's "token" entry, or an empty
 * string when that entry is absent.
 */
package app.framework.common.ui.reader_group

import group.deny.snsauth.AuthType

internal inline fun EnsureSubscribeSocialLogin(fragment: WelvaNoFragment): (Map<String, String>, AuthType) -> Unit {
    return { login, auth ->
        with(fragment.socialLoginViewModel.value) {
            this.doFacebookLogin(login["token"] ?: "")
        }
    }
}
