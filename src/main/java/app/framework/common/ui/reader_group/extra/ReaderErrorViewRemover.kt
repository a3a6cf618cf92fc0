/*
 * Callable that, on each invoke, removes the error binding's root view from the ExtraView parent
 * it was built with.
 */
package app.framework.common.ui.reader_group.extra

import app.binding.ErrorViewBinding
import com.welvano.app.extra.ExtraView

class ReaderErrorViewRemover(
    private val parentView: ExtraView,
    private val mBinding: ErrorViewBinding,
) : () -> Unit {

    override fun invoke() {
        parentView.removeView(mBinding.root)
    }
}
