package group.deny.app.analytics

/**
 * Named events of the app's screens, sent through the analytics SDK as SensorsAnalytics sends its own.
 */
object EventTracker {

    /** The lottery page's draw button was tapped. */
    @JvmStatic
    fun trackLotteryClick() {
        SensorsAnalytics.sdk().track("lottery_click", null)
    }
}
