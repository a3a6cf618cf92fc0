/*
 * Mode 0 runs the dialog's negative callback and any other mode the positive one; each callback
 * runs before dismiss.
 */
package com.evbetor.app.view

import android.view.View

class IOSDialogClickListener(
  val owner: IOSDialog,
  val mode: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (mode) {
      0 -> {
        owner.onNegative()
        owner.dismiss()
      }
      else -> {
        owner.onPositive()
        owner.dismiss()
      }
    }
  }
}
