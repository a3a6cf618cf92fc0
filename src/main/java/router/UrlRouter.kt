package router

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link inside the app. App links (scheme legendnovelapp) become the NAVIGATION intent that
 * the screens' intent filters answer; web links open in the in-app web page. A page that needs a
 * signed-in user opens the sign-in screen instead while nobody is signed in. Each call answers
 * whether something was opened.
 */
object UrlRouter {
    const val ACTION_NAVIGATION = "elritix.intent.action.NAVIGATION"
    const val AUTHORITY = "navigator"

    @JvmStatic
    fun route(context: Context, url: String?, source: String?, flags: Int): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url.trim())
        val target = when (uri.scheme) {
            AppNavigation.scheme -> uri
            "http", "https" -> Uri.Builder().scheme(AppNavigation.scheme).authority(AUTHORITY).path("web")
                .appendQueryParameter("url", url.trim()).build()
            else -> return false
        }
        val path = target.path.orEmpty()
        val page = if (AppNavigation.needsLogin(path) && !AppNavigation.isLogin) {
            Uri.Builder().scheme(AppNavigation.scheme).authority(AUTHORITY).path("login").build()
        } else target
        val intent = Intent(ACTION_NAVIGATION, page)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setPackage(context.packageName)
        if (!source.isNullOrEmpty()) intent.putExtra("source", source)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context.packageManager.queryIntentActivities(intent, 0).isEmpty()) return false
        context.startActivity(intent)
        return true
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?, source: String?, flags: Int): Boolean = route(context, url, source, flags)

    @JvmStatic
    fun openUrl(context: Context, url: String?): Boolean = route(context, url, null, 0)

    @JvmStatic
    fun open(context: Context, url: String?, source: String?, flags: Int): Boolean = route(context, url, source, flags)

    @JvmStatic
    fun open(context: Context, url: String?, source: String?): Boolean = route(context, url, source, 0)

    @JvmStatic
    fun open(context: Context, uri: Uri): Boolean = route(context, uri.toString(), null, 0)

    @JvmStatic
    fun navigate(context: Context, url: String?, source: String?, flags: Int): Boolean = route(context, url, source, flags)

    @JvmStatic
    fun handleAction(context: Context, url: String?, source: String?, flags: Int): Boolean = route(context, url, source, flags)

    @JvmStatic
    fun m(context: Context, url: String?, source: String?, flags: Int): Boolean = route(context, url, source, flags)

    @JvmStatic
    fun openLink(context: Context, url: String?, source: String?, sourceId: String?): Boolean = route(context, url, source, 0)

    /**
     * A state or action code equals the expected one.
     */
    @JvmStatic
    fun matches(value: Int, expected: Int): Boolean = value == expected

    @JvmStatic
    fun isNeedWatchAd(state: Int, expected: Int): Boolean = state == expected
}
