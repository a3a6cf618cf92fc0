/*
 * Syncs auto-subscribe with VIP status. Only when the VIP flag differs from isAutoSubscribeEnabled
 * does it store the new flag, call refreshChapter(0, false) and rerun chapterAdapterHelper.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.VipInfo

internal class EnsureSubscribeVipInfo(private val fragment: WelvaNoFragment) : (VipInfo) -> Unit {
    override operator fun invoke(vipInfo: VipInfo) {
        val isVip = vipInfo.isVip
        if (isVip != fragment.viewModel().isAutoSubscribeEnabled) {
            fragment.viewModel().apply {
                isAutoSubscribeEnabled = vipInfo.isVip
                refreshChapter(0, false)
            }
            fragment.chapterAdapterHelper()
        }
    }
}
