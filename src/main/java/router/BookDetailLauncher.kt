package router

import android.content.Context
import app.dispatch.MultiRoleHelper

/** The app's helper that opens a book's detail page through its navigation link. */
class BookDetailLauncher(@JvmField val kind: Int) : com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform {
    /** Kind 18: the settings parser role merged into this class; it reads no settings here. */
    override fun d(
        clock: MultiRoleHelper,
        json: org.json.JSONObject
    ): com.google.firebase.crashlytics.internal.settings.Settings =
        com.google.firebase.crashlytics.internal.settings.Settings()

    companion object {
        /** Opens the detail page of the book, telling it where the tap came from (source). */
        @JvmStatic
        fun open(context: Context, source: String?, bookId: Int): Boolean =
            UrlRouter.route(context, "${AppNavigation.scheme}://${UrlRouter.AUTHORITY}/book/$bookId", source, 0)

        @JvmStatic
        fun open(bookId: Int, context: Context): Boolean = open(context, null, bookId)
    }
}
