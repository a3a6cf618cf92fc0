package tracking

import com.evbetor.app.injection.AppInjector
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's marketing events, logged to Firebase Analytics.
 */
object Analytics {
    private fun log(event: String) {
        if (!AppInjector.initialized) return
        FirebaseAnalytics.getInstance(AppInjector.appContext).logEvent(event, null)
    }

    @JvmStatic
    fun onLogin() = log("login")

    /** A search was made. */
    @JvmStatic
    fun onSearch() = log("search")

    @JvmStatic
    fun onLoginSuccess() = log("login")

    /** The top-up screen was opened. */
    @JvmStatic
    fun onPageStart() = log("begin_checkout")

    /** The app is about to be shared. */
    @JvmStatic
    fun g() = log("share")

    /** A check-in streak reached this many days. */
    @JvmStatic
    fun logLevelUp(level: Int) {
        if (!AppInjector.initialized) return
        FirebaseAnalytics.getInstance(AppInjector.appContext)
            .logEvent("level_up", android.os.Bundle().apply { putLong("level", level.toLong()) })
    }
}
