package app.bridge

/** The file suffixes of app H5 pages that may be served from local copies. */
object WebAssetRegistry {
    @JvmField
    val suffixes: List<String> = listOf(".js", ".css", ".html")
}
