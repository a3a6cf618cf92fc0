/*
 * Forwards a click to the owning TypedActionDialog: code 0 calls onConfirm, and every other code
 * calls onCancel.
 */
package com.evbetor.app.view

import android.view.View

class ViewClickListener(
    val owner: TypedActionDialog,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> owner.onConfirm(v)
            else -> owner.onCancel(v)
        }
    }
}
