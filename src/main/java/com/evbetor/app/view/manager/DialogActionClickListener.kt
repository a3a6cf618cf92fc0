/*
 * Routes a dialog button click by type. Type 0 confirms through presenter.onConfirm. Any other
 * type calls onCancel and, when a detail is bound, records a popup click with "2" and detail.a, q,
 * t and u.
 */
package com.evbetor.app.view.manager

import android.view.View
import com.evbetor.app.view.TypedActionDialog
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.ActionDetail

class DialogActionClickListener(
    val presenter: TypedActionDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                presenter.onConfirm(view)
            }
            1 -> {
                presenter.onCancel(view)
                if (presenter.currentDetail != null) {
                    // The cast throws if currentDetail holds anything other than an ActionDetail.
                    val detail = presenter.currentDetail as ActionDetail
                    SensorsAnalytics.trackPopupClick(
                        detail.a.toString(),
                        "2", detail.q, detail.t, detail.u
                    )
                }
            }
            else -> {
                // Any type other than 0 or 1 behaves exactly like type 1.
                presenter.onCancel(view)
                if (presenter.currentDetail != null) {
                    val detail = presenter.currentDetail as ActionDetail
                    SensorsAnalytics.trackPopupClick(
                        detail.a.toString(),
                        "2", detail.q, detail.t, detail.u
                    )
                }
            }
        }
    }
}
