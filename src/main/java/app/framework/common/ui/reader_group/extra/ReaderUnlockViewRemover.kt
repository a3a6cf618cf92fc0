/*
 * Callable that removes the unlock page binding's root view from the ExtraView parent it was built
 * with.
 */
package app.framework.common.ui.reader_group.extra

import app.binding.UnlockPageBinding
import com.welvano.app.extra.ExtraView

class ReaderUnlockViewRemover(
    private val parentView: ExtraView,
    private val mBinding: UnlockPageBinding,
) : () -> Unit {

    override fun invoke() {
        parentView.removeView(mBinding.root)
    }
}
