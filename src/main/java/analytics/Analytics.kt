package analytics

import android.content.Context
import android.os.Bundle
import group.deny.platform_google.AnalyticsTracker

/**
 * The app's marketing events. The application sets [context], [dispatcher] and [platform] at start;
 * events are handed to the platform's tracker, and dropped before it is set.
 */
object Analytics {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    var dispatcher: Any? = null

    @JvmStatic
    var platform: AnalyticsTracker? = null

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) {
        platform?.logEvent(name, params)
    }

    /** An event with string parameters; the second argument (a context or a user id) is not sent. */
    @JvmStatic
    fun logEvent(name: String, context: Any?, params: Map<String, String>) {
        logEvent(name, Bundle().apply { params.forEach { (k, v) -> putString(k, v) } })
    }

    @JvmStatic
    fun track(name: String, context: Any?, params: Map<String, String>) = logEvent(name, context, params)

    @JvmStatic
    fun trackEvent(name: String, context: Any?, params: Map<String, String>) = logEvent(name, context, params)

    @JvmStatic
    fun onLogin() = logEvent("login", null)

    @JvmStatic
    fun onLoginSuccess() = logEvent("login", null)

    @JvmStatic
    fun reportLogin() = logEvent("login", null)

    /** A search was made. */
    @JvmStatic
    fun onSearch() = logEvent("search", null)

    /** The top-up screen was opened. */
    @JvmStatic
    fun onPageStart() = logEvent("begin_checkout", null)

    /** The app is about to be shared. */
    @JvmStatic
    fun g() = trackShareClick()

    @JvmStatic
    fun trackShareClick() = logEvent("share", null)

    /** A check-in streak reached this many days. */
    @JvmStatic
    fun logLevelUp(level: Int) = logEvent("level_up", Bundle().apply { putLong("level", level.toLong()) })

    @JvmStatic
    fun logViewContent(bookId: String) = logEvent("view_item", Bundle().apply { putString("item_id", bookId) })

    @JvmStatic
    fun logAddToLibrary(bookId: String) = logEvent("add_to_wishlist", Bundle().apply { putString("item_id", bookId) })

    @JvmStatic
    fun logAddToShelf(bookId: String) = logAddToLibrary(bookId)

    /** A purchase of [value] in [currency] (a three-letter code), made from [source]. */
    @JvmStatic
    fun trackPurchase(value: Float, currency: String, source: String) = logEvent("purchase", Bundle().apply {
        putDouble("value", value.toDouble())
        putString("currency", currency)
        putString("source", source)
    })
}
