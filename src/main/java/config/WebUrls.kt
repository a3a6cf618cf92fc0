package config

import and.legendnovel.app.BuildConfig

/**
 * The legal pages, served as H5 pages.
 */
object WebUrls {
    @JvmField
    val SERVICE_TERMS_URL = BuildConfig.H5_BASE_URL + "terms.html"

    @JvmField
    val PRIVACY_POLICY_URL = BuildConfig.H5_BASE_URL + "privacy.html"
}
