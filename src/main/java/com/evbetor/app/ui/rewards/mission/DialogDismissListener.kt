/*
 * Close handler for the rule dialogs. Action 0 casts the host to SignRuleDialog, and any other
 * value casts it to SignNotifyRuleDialog, before dismissing it. A host of the other type throws
 * ClassCastException.
 */
package com.evbetor.app.ui.rewards.mission

import android.view.View
import com.evbetor.app.BaseBindingDialogFragment

class DialogDismissListener(
    val host: BaseBindingDialogFragment<*>,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(p0: View) {
        when (action) {
            0 -> {
                (host as SignRuleDialog).dismiss()
            }
            else -> {
                (host as SignNotifyRuleDialog).dismiss()
            }
        }
    }
}
