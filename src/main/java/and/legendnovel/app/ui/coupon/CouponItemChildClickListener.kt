/*
 * Handles taps inside coupon list rows: looks up the tapped card by position, then folds its
 * instructions, uses the coupon, or follows its usage link.
 */
package and.legendnovel.app.ui.coupon

import and.legendnovel.app.R
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import router.LoginAndReaderLauncher
import app.bookstore.model.BenefitsCard
import router.UrlRouter

class CouponItemChildClickListener(val fragment: CouponListFragment) :
    OnItemChildClickListener() {
    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The row must be a Record wrapping a BenefitsCard, or the casts throw.
        val item = (fragment.adapter.data[position] as CouponViewModel.Record).t as BenefitsCard
        when (view?.id) {
            R.id.coupon_instructions_group -> {
                item.folded = !item.folded
                // Rebinding the row makes the flipped folded flag show.
                fragment.adapter.notifyItemChanged(position)
            }
            R.id.action_use ->
                fragment.mViewModel.useCoupon(item.id)
            R.id.action_using -> {
                // If the router does not handle usingDesc, the login screen opens instead.
                if (!UrlRouter.handleAction(fragment.requireContext(), item.usingDesc, null, 12))
                    LoginAndReaderLauncher.openLogin(fragment.requireContext())
            }

        }
    }

}
