package and.legendnovel.app

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/**
 * Hands a OneLink deep link that the attribution SDK found to the application, which posts it to
 * deepLinkLiveData and saves its channel.
 */
class DeepLinkHandler(private val app: EvbetorApp, private val mode: Int) : DeepLinkListener {
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        if (deepLinkResult.status != DeepLinkResult.Status.FOUND) return
        val deepLink = deepLinkResult.deepLink ?: return
        app.handleOneLink(deepLink.deepLinkValue.orEmpty(), deepLink.mediaSource.orEmpty(), false)
    }
}
