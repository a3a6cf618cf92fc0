package security

import and.legendnovel.app.BuildConfig

/** The hosts whose page files may be served from local copies: the app's H5 host. */
object TrustedHostRegistry {
    @JvmField
    val hosts: MutableList<String> = mutableListOf(BuildConfig.H5_BASE_DOMAIN ?: "")
}
