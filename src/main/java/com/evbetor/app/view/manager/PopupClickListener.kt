/*
 * Handles clicks on an AudioUnlockDialog, and every type dismisses the dialog first. Type 0 then
 * calls the listener field. Other types record a popup click with "2" when extra holds an
 * ActionDetail, then call the listener kept in binding.
 */
package com.evbetor.app.view.manager

import android.view.View
import and.legendnovel.app.ui.discover.ranking.RankingClickListener
import com.dalravik.app.audio.ui.AudioUnlockDialog
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.ActionDetail

class PopupClickListener(val dialog: AudioUnlockDialog, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                this.dialog.dismiss()
                (this.dialog.listener as RankingClickListener?)!!.onClick(view)
            }
            else -> {
                this.dialog.dismiss()
                (this.dialog.extra as ActionDetail?)?.also {
                    SensorsAnalytics.trackPopupClick(
                        it.a.toString(),
                        "2",
                        it.q,
                        it.t,
                        it.u
                    )
                }
                (this.dialog.binding as RankingClickListener?)!!.onClick(view)
            }
        }
    }
}
