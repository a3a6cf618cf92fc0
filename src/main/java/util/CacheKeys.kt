package util

object CacheKeys {
    /** A cache key: the parts joined as they are, e.g. ("zh-TW", ":genre:", 1) -> "zh-TW:genre:1". */
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
