/*
 * Callable that removes the login binding's root view from the ExtraView parent it was built with.
 */
package app.framework.common.ui.reader_group.extra

import app.binding.LoginBinding
import com.welvano.app.extra.ExtraView

class ReaderLoginViewRemover(
    private val parentView: ExtraView,
    private val mBinding: LoginBinding,
) : () -> Unit {

    override fun invoke() {
        parentView.removeView(mBinding.root)
    }
}
