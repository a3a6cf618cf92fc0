/*
 * Handles the update dialog's buttons. Index 0 opens this app's own Play Store page in the Play
 * Store app and then dismisses the dialog, and any other index only dismisses it.
 */
package com.evbetor.app.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evbetor.app.util.AppUtils

class UpdateDialogClickListener(
    private val dialog: NewVersionDialogFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val ctx = dialog.requireContext()
                val connected = dialog.requireContext().packageName
                val intent =
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=$connected"))
                        .setPackage("com.android.vending")
                // If no activity can handle the intent, startActivity throws. The catch shows a
                // toast instead, and the dialog is still dismissed afterwards.
                try {
                    ctx.startActivity(intent)
                } catch (ex: Exception) {
                    AppUtils.showToast(ctx, "找不到Google Play")
                }
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }

        }
    }
}
