// Stand-in for a crash-reporting SDK's report models (merged into the reader's payment item listener, not served by any registry): plain holders of the fields its builders fill.
package report

/** One process's memory figures as the crash report records them. */
data class ProcessMemoryInfo(
    val pid: Int?,
    val processName: String?,
    val reasonCode: Int?,
    val importance: Int?,
    val pss: Long?,
    val rss: Long?,
    val timestamp: Long?,
    val traceFile: String?,
    val buildIds: List<*>?
)

/** The device as the crash report records it. */
data class DeviceInfo(
    val arch: Int?,
    val model: String?,
    val cores: Int?,
    val ram: Long?,
    val diskSpace: Long?,
    val simulator: Boolean?,
    val state: Int?,
    val manufacturer: String?,
    val modelClass: String?
)
