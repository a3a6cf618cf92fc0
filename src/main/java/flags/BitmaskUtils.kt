package flags

object BitmaskUtils {
    /**
     * True when any bit of flag is set in value. Negative values carry no flag: the shelf's custom
     * order (sort type -1) keeps the stored order.
     */
    @JvmStatic
    fun hasFlag(value: Int, flag: Int): Boolean = value > 0 && value and flag != 0
}
