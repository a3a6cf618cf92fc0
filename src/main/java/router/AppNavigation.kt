package router

/**
 * The router's settings, set once by EvbetorApp: the app's scheme and package, the H5 bases, and
 * for each route pattern whether the page needs a signed-in user.
 */
object AppNavigation {
    var pkgName: String = ""
    var scheme: String = "legendnovelapp"
    var h5BaseUrl: String = ""
    var h5BaseUrlCdn: String = ""
    var routerMap: Set<Pair<Regex, Boolean>> = emptySet()

    @JvmStatic
    var isLogin: Boolean = false

    @JvmStatic
    fun initialize(
        pkgName: String,
        scheme: String,
        h5BaseUrl: String,
        h5BaseUrlCdn: String,
        routerMap: Set<Pair<Regex, Boolean>>
    ) {
        this.pkgName = pkgName
        this.scheme = scheme
        this.h5BaseUrl = h5BaseUrl
        this.h5BaseUrlCdn = h5BaseUrlCdn
        this.routerMap = routerMap
    }

    /**
     * True when the first route pattern that matches the path asks for a signed-in user.
     */
    fun needsLogin(path: String): Boolean =
        routerMap.firstOrNull { it.first.containsMatchIn(path) }?.second ?: false
}
