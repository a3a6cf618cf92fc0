/*
 * Dismisses the given PendingOrderFragment on a click, whatever value clickAction holds.
 */
package com.evbetor.app.ui.payment

import android.view.View

class PendingOrderDismissListener(
    val fragment: PendingOrderFragment,
    val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
