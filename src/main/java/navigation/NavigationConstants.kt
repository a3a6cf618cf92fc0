package navigation

/**
 * The app's link scheme and package, which the NAVIGATION intents carry.
 */
object NavigationConstants {
    const val SCHEME = "legendnovelapp"
    const val PACKAGE_NAME = "and.legendnovel.app"

    @JvmField
    val scheme = SCHEME

    @JvmField
    val applicationId = PACKAGE_NAME
}
