/*
 * Handles the buttons of a RechargeSuccessDialog: mode 0 notifies its clickListener with 1 before
 * dismissing, mode 1 opens CouponActivity and then dismisses, and any other mode dismisses before
 * notifying.
 */
package com.evbetor.app.view

import and.legendnovel.app.ui.coupon.CouponActivity
import android.content.Intent
import android.view.View

class CouponDialogClickListener(
  val owner: RechargeSuccessDialog,
  val mode: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (mode) {
      0 -> {
        owner.clickListener?.onClick(owner, 1)
        owner.dismiss()
      }
      1 -> {
        val context = owner.context
        context.startActivity(Intent(context, CouponActivity::class.java))
        owner.dismiss()
      }
      else -> {
        owner.dismiss()
        owner.clickListener?.onClick(owner, 1)
      }
    }
  }
}
