/*
 * PaymentClickAction that passes every banner argument, the nullable eventId included, unchanged
 * and in the same order to the wrapped action, and adds nothing of its own.
 */
package app.framework.common.ui.reader_group.extra

import callback.PaymentClickAction

class ReaderPaymentBannerVisibleForwarder(
    private val bannerVisible: PaymentClickAction,
) : PaymentClickAction {

    override fun invoke(
        bannerType: String,
        bannerId: String,
        bannerPosition: String,
        bannerDynamic: Boolean,
        eventId: String?,
        groupId: String,
    ) {
        bannerVisible.invoke(
            bannerType,
            bannerId,
            bannerPosition,
            bannerDynamic,
            eventId,
            groupId,
        )
    }
}
