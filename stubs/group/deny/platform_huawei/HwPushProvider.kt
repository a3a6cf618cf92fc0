// Stand-in for the Huawei push module (the HMS push SDK is not served by any registry): it never gets a token.
package group.deny.platform_huawei

import android.content.Context
import group.deny.platform_api.PushProvider

class HwPushProvider : PushProvider.PushTokenSource {
    override suspend fun fetchToken(): String = ""

    override fun setup(context: Context, testMode: Boolean) {
    }
}
