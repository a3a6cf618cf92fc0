/*
 * Keeps one FirebaseAnalytics instance, got from the application context of the given app.
 */
package group.deny.platform_google

import and.legendnovel.app.EvbetorApp

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHolder(context: EvbetorApp) {

    @JvmField
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
}
