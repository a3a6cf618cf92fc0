package router

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dispatch.MultiRoleHelper

/**
 * The app's launcher helper: the sign-in screen (loginIntent, openLogin) and the reader
 * (openReader), reached through the app's navigation links so that each opens whatever screen
 * answers them.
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
        fun loginIntent(context: Context): Intent =
            Intent(UrlRouter.ACTION_NAVIGATION, Uri.parse("${AppNavigation.scheme}://${UrlRouter.AUTHORITY}/login"))
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(context.packageName)

        /** Opens the sign-in screen, telling it which page asked (source_page). */
        @JvmStatic
        fun openLogin(context: Context, sourcePage: String) {
            val intent = loginIntent(context).putExtra("source_page", sourcePage)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the sign-in screen. */
        @JvmStatic
        fun openLogin(context: Context): Unit = openLogin(context, "other")

        /** Opens the reader at the book's chapter (a chapter of 0 or less opens where reading stopped). */
        @JvmStatic
        fun openReader(context: Context, bookId: Int, chapterId: Int, source: String?, extra: String?, flags: Int): Boolean {
            val path = if (chapterId > 0) "reader/$bookId/$chapterId" else "reader/$bookId"
            return UrlRouter.route(context, "${AppNavigation.scheme}://${UrlRouter.AUTHORITY}/$path", source, flags)
        }

        @JvmStatic
        fun openReader(bookId: Int, chapterId: Int, context: Context, source: String?, extra: String?): Boolean =
            openReader(context, bookId, chapterId, source, extra, 0)
    }
}
