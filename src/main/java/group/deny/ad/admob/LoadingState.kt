package group.deny.ad.admob

/** Where an ad placement's ad stands: not requested, loading, loaded (ready to show) or failed. */
enum class LoadingState {
    NONE,
    LOADING,
    LOADED,
    FAILED
}
