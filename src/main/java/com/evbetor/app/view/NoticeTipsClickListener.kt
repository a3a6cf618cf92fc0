/*
 * Mode 0 dismisses the dialog and opens the notification settings; any other mode only dismisses.
 * Either way, NoticeTipsDialog.onDismiss runs.
 */
package com.evbetor.app.view

import android.view.View
import com.evbetor.app.util.AppUtils

class NoticeTipsClickListener(
  val owner: NoticeTipsDialog,
  val mode: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (mode) {
      0 -> {
        owner.dismiss()
        AppUtils.openNotificationSettings(owner.requireContext())
      }
      else -> {
        owner.dismiss()
      }
    }
  }
}
