/*
 * Shows an ActionDetail in a dialog built from the type-4 layout. The first bindInfo call makes
 * the base class inflate the view and wire the button. bindInfo then fills the title with
 * detail.b, fills a vertical list with detail.p and records a popup show. onBookAdded and
 * onBookRemoved store the listeners that onConfirm and onCancel later call.
 */
package com.evbetor.app.view.manager

import and.legendnovel.app.R
import and.legendnovel.app.ui.discover.ranking.RankingClickListener
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogType4Binding
import com.evbetor.app.BaseActivity
import com.evbetor.app.ui.rewards.mission.BookItemClickListener
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.ActionDetail

class ActionDetailDialog(activity: BaseActivity) : BaseDialogPresenter(activity) {
    lateinit var mBinding: DialogType4Binding

    override fun setupListeners() {
        // Type 0 sends the click to onConfirm, which dismisses the dialog and then calls the
        // listener that onBookAdded stored in lock.
        mBinding.dialogActionCancel.setOnClickListener(DialogOpenClickListener(this, 0))
    }

    override fun inflateView() {
        mBinding = DialogType4Binding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type4, null, false)
        )
        // createDialog builds the dialog only while the base dialog field is null, so it wraps
        // this root a single time.
        createDialog(mBinding.root)
    }

    override fun refresh() {
    }

    override fun bindInfo(detail: ActionDetail) {
        // mBinding is lateinit and is assigned only in inflateView, so reading it before this call
        // throws.
        ensureView()
        this.currentDetail = detail
        mBinding.userActionTitle.text = detail.b
        mBinding.dialogType4List.layoutManager = LinearLayoutManager(context)
        val dialogType4 = DialogType4.ExitDialogUserActionPopActionDetailAdapter()
        // The touch listener gets the adapter, type 2, the detail and this presenter to handle
        // item taps.
        mBinding.dialogType4List.addOnItemTouchListener(BookItemClickListener(dialogType4, 2, detail, this))
        dialogType4.setNewData(detail.p)
        mBinding.dialogType4List.adapter = dialogType4
        SensorsAnalytics.trackPopupShow(
            detail.a.toString(),
            "1",
            detail.q,
            detail.t,
            detail.u
        )
    }

    override fun onBookAdded(listener: RankingClickListener) {
        // lock is untyped in the base class, and onConfirm casts it back to RankingClickListener.
        this.lock = listener
    }

    override fun onBookRemoved(listener: RankingClickListener) {
        // onCancel casts items to View.OnClickListener, and a RankingClickListener stored here
        // must satisfy that cast.
        this.items = listener
    }

    override fun clearState() {
    }

    override fun getBinding(): Any? = mBinding
}
