package group.deny.platform_google

import and.legendnovel.app.EvbetorApp
import android.os.Bundle

/** The Google platform's analytics: events go to Firebase Analytics. */
open class AnalyticsTracker(app: EvbetorApp) {
    private val holder = FirebaseAnalyticsHolder(app)

    open fun logEvent(name: String, params: Bundle?) {
        holder.analytics.logEvent(name, params)
    }
}
