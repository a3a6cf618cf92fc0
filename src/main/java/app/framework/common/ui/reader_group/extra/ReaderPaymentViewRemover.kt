/*
 * Callable that tears down the payment view. It unregisters the status observer from the parent's
 * view-tree lifecycle owner, clears the observer's statusLayout, and then removes the binding's
 * root view.
 */
package app.framework.common.ui.reader_group.extra

import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.ProductPaymentBinding
import com.evbetor.app.widget.StatusLayoutObserver
import com.welvano.app.extra.ExtraView

class ReaderPaymentViewRemover(
    private val parentView: ExtraView,
    private val mBinding: ProductPaymentBinding,
    private val mStateHelper: StatusLayoutObserver,
) : () -> Unit {

    override fun invoke() {
        // If no lifecycle owner is found, the observer stays registered and keeps its
        // statusLayout, but the view is still removed.
        parentView.findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycle.removeObserver(mStateHelper)
            mStateHelper.statusLayout = null
        }
        parentView.removeView(mBinding.root)
    }
}
