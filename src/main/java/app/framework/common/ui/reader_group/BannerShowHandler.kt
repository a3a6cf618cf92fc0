/*
 * Passes all six banner arguments, unchanged and in order, to startBannerShowTimer on the view
 * model read from the fragment's sensorsAnalyticsViewModel.
 */
package app.framework.common.ui.reader_group

internal class BannerShowHandler(private val fragment: WelvaNoFragment) : (String, String, String, Boolean, String, String) -> Unit {
    override fun invoke(bannerType: String, bannerId: String, bannerPosition: String, isVisible: Boolean, eventId: String, groupId: String) {
        fragment.sensorsAnalyticsViewModel.value.startBannerShowTimer(bannerType, bannerId, bannerPosition, isVisible, eventId, groupId)
    }
}
