package security

/**
 * Local copies of H5 page files: the key of a file name (util.FileKeyUtil.keyOf) to the path of
 * its copy. Empty until an offline package is stored.
 */
object LocalAssetRegistry {
    @JvmField
    val files: MutableMap<String, String> = mutableMapOf()
}
