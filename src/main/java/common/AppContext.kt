package common

/** Counters kept for the life of the process, such as the audio search rate limit. */
object AppContext {
    /** When a counted audio search was last made (ms). */
    @JvmStatic
    var lastSearchTime: Long = 0L

    /** How many audio searches were counted. */
    @JvmStatic
    var searchCount: Int = 0
}
