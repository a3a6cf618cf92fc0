package common

object ValueUtils {
    /** [value], or [default] when it is null. */
    @JvmStatic
    fun <T> valueOrDefault(value: T?, default: T): T = value ?: default
}
