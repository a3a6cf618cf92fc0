/*
 * Holds one offline package's metadata, with pendingUpgrade defaulting to true.
 */
package app.offline

data class OfflinePackageInfo(
    val updateTime: Int,
    val modelName: String,
    val url: String,
    val packageSize: Long,
    var pendingUpgrade: Boolean = true,
    var filePath: String?
)
