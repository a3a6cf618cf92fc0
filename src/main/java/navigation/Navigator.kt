package navigation

import android.content.Context
import router.UrlRouter

/** Opens the pages a payment leaves the app's own screens for. */
object Navigator {
    /** The web payment page of a channel without a store client (payload is its link). */
    @JvmStatic
    fun openPayment(context: Context, payload: String?, source: String?): Boolean =
        UrlRouter.route(context, payload, source, 0)

    @JvmStatic
    fun openWeb(context: Context, url: String?): Boolean = UrlRouter.route(context, url, null, 0)
}
