package ads

/**
 * An ad placement (page) and how it may be shown: type 2 is a watch-ad task of the rewards page,
 * reward what one viewing gives, adCount the vouchers the check-in ad gives, showNum the viewings
 * left today, showLimit the daily limit, showInterval the seconds between two viewings and
 * lastShowTime when it was last shown (ms).
 */
data class AdConfig(
    @JvmField val page: String = "",
    @JvmField val type: Int = 0,
    @JvmField val reward: Int = 0,
    @JvmField val adCount: Int = 0,
    @JvmField val showNum: Int = 0,
    @JvmField val showLimit: Int = 0,
    @JvmField val showInterval: Int = 0,
    @JvmField val lastShowTime: Long = 0L
)
