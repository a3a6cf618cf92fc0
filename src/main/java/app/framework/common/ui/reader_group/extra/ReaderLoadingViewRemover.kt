/*
 * Callable that removes the loading binding's root view from the ExtraView parent it was built
 * with.
 */
package app.framework.common.ui.reader_group.extra

import app.binding.RootOnlyBinding2
import com.welvano.app.extra.ExtraView

class ReaderLoadingViewRemover(
    private val parentView: ExtraView,
    private val mBinding: RootOnlyBinding2,
) : () -> Unit {

    override fun invoke() {
        parentView.removeView(mBinding.root)
    }
}
