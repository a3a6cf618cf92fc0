/*
 * Callable that removes the home page binding's root view from its ExtraView parent each time it
 * is invoked.
 */
package app.framework.common.ui.reader_group.extra

import app.binding.HomePageBinding
import com.welvano.app.extra.ExtraView

class ReaderHomePageViewRemover(
    private val parentView: ExtraView,
    private val mBinding: HomePageBinding,
) : () -> Unit {

    override fun invoke() {
        parentView.removeView(mBinding.root)
    }
}
