package router

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dispatch.MultiRoleHelper

/**
 * The app's launcher helper: the sign-in screen (f, l, m) and the reader (n, k), reached through
 * the app's navigation links so that each opens whatever screen answers them.
 */
class LoginAndReaderLauncher(@JvmField val kind: Int) : com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform {
    /** Kind 18: the settings parser role merged into this class; it reads no settings here. */
    override fun d(
        clock: MultiRoleHelper,
        json: org.json.JSONObject
    ): com.google.firebase.crashlytics.internal.settings.Settings =
        com.google.firebase.crashlytics.internal.settings.Settings()

    companion object {
        /** The intent of the sign-in screen. */
        @JvmStatic
        fun f(context: Context): Intent =
            Intent(UrlRouter.ACTION_NAVIGATION, Uri.parse("${AppNavigation.scheme}://${UrlRouter.AUTHORITY}/login"))
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(context.packageName)

        /** Opens the sign-in screen, telling it which page asked (source_page). */
        @JvmStatic
        fun l(context: Context, sourcePage: String) {
            val intent = f(context).putExtra("source_page", sourcePage)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the sign-in screen. */
        @JvmStatic
        fun m(context: Context) = l(context, "other")

        /** Opens the reader at the book's chapter (a chapter of 0 or less opens where reading stopped). */
        @JvmStatic
        fun n(context: Context, bookId: Int, chapterId: Int, source: String?, extra: String?, flags: Int): Boolean {
            val path = if (chapterId > 0) "reader/$bookId/$chapterId" else "reader/$bookId"
            return UrlRouter.route(context, "${AppNavigation.scheme}://${UrlRouter.AUTHORITY}/$path", source, flags)
        }

        @JvmStatic
        fun k(bookId: Int, chapterId: Int, context: Context, source: String?, extra: String?): Boolean =
            n(context, bookId, chapterId, source, extra, 0)
    }
}
