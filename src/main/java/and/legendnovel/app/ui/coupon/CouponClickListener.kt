/*
 * Handles clicks for coupon screens by mode: 0 finishes the fragment's activity with its exit
 * transition, 1 shows loading and reloads coupons, and any other mode dismisses the popup.
 */
package and.legendnovel.app.ui.coupon

import android.view.View
import androidx.core.app.ActivityCompat

class CouponClickListener(val target: View.OnCreateContextMenuListener, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> ActivityCompat.finishAfterTransition((target as CouponListFragment).requireActivity())
            1 -> (target as CouponListFragment).mStateHelper.showLoading().run { target.mViewModel.loadCouponList() }
            else -> (target as CouponPopupDialog).dismiss()  //CouponPopupDialog
        }
    }

}
