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

    /** The mail app, where the verification mail sent to email waits; false when none is installed. */
    @JvmStatic
    fun openEmail(context: Context, email: String): Boolean {
        val intent = android.content.Intent.makeMainSelectorActivity(android.content.Intent.ACTION_MAIN, android.content.Intent.CATEGORY_APP_EMAIL)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }
}
