/*
 * Passes each received VipInfo unchanged to the view model's vipInfoSubject, so its subscribers
 * receive it.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.VipInfo

internal class VipInfoForwarder(private val viewModel: BookReaderViewModel) : (VipInfo) -> Unit {
    override fun invoke(vipInfo: VipInfo) {
        viewModel.vipInfoSubject.onNext(vipInfo)
    }
}
