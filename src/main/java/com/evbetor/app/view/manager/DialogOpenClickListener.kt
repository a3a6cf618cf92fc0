/*
 * For type 0, casts the presenter to ActionDetailDialog and confirms. For any other type, casts it
 * to DialogType6, dismisses it and then calls its rankingFilter if one is set.
 */
package com.evbetor.app.view.manager

import android.view.View

class DialogOpenClickListener(val presenter: DialogController, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (presenter as ActionDetailDialog).onConfirm(view)
            else -> {
                presenter as DialogType6
                presenter.dismiss()
                (presenter.rankingFilter)?.onClick(view)
            }
        }
    }
}
