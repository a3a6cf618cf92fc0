/*
 * Dispatches a button click by type: 0 confirms, and every other type cancels and then records a
 * popup click with "2" when a detail is bound. Branch 1 and the else branch do the same work.
 */
package com.evbetor.app.view.manager

import android.view.View
import com.evbetor.app.view.TypedActionDialog
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.ActionDetail

class DialogButtonClickListener(val presenter: TypedActionDialog, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> presenter.onConfirm(view)
            1 -> {
                presenter.onCancel(view)
                (presenter.currentDetail as ActionDetail?)?.also {
                    SensorsAnalytics.trackPopupClick(
                        it.a.toString(),
                        "2",
                        it.q,
                        it.t,
                        it.u
                    )
                }
            }
            else -> {
                // Types other than 0 and 1 fall here and repeat type 1.
                presenter.onCancel(view)
                (presenter.currentDetail as ActionDetail?)?.also {
                    SensorsAnalytics.trackPopupClick(
                        it.a.toString(),
                        "2",
                        it.q,
                        it.t,
                        it.u
                    )
                }
            }
        }
    }
}
