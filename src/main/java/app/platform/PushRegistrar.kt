/*
 * Registers one push provider with PushProvider; with platformName set to "Google", each call
 * registers a new GooglePushProvider.
 */
package app.platform

import group.deny.platform_api.PushProvider
import group.deny.platform_google.GooglePushProvider
import group.deny.platform_huawei.HwPushProvider

object PushRegistrar {

    @JvmStatic
    fun registerPushProvider() {
        // The platform is fixed to Google in this build
        val platformName = "Google"
        if (platformName == "Google") {
            PushProvider.registerProvider(GooglePushProvider())
        } else if (platformName == "Huawei") {
            PushProvider.registerProvider(HwPushProvider() as GooglePushProvider)
        }
    }
}
