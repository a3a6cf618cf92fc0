package group.deny.ad.admob

/**
 * One ad of a placement: its load state and when it was loaded (ms). A loaded ad is shown only
 * within an hour of loading.
 */
open class AdEntry(@JvmField var loadingState: LoadingState, @JvmField val time: Long) {
    val isLoaded: Boolean get() = loadingState == LoadingState.LOADED && !isExpired

    val isExpired: Boolean get() = System.currentTimeMillis() - time > EXPIRY_MILLIS

    companion object {
        const val EXPIRY_MILLIS = 3_600_000L
    }
}
