/*
 * One click handler serves several views. The kind decides the action, and the owner is cast to
 * the class that action needs, so an owner that does not match its kind fails with
 * ClassCastException on click.
 */
package com.dalravik.app.audio.ui

import android.view.View
import androidx.core.app.ActivityCompat

class AudioClickListener(private val owner: View.OnCreateContextMenuListener, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val this_ = owner as AudioFragment
                // The loading view is shown first. The listener then re-subscribes to the
                // subscribed ids, prepares the current book again and requests recommendations.
                this_.mStateHelper.showLoading()
                this_.audioViewModel.observeSubscribeIds()
                this_.audioViewModel.prepare(this_.audioViewModel.bookId)
                this_.audioViewModel.requestRecommendBook()
            }
            1 -> {
                val this_ = owner as AudioFragment
                ActivityCompat.finishAfterTransition(this_.requireActivity())
            }
            else -> {
                val this_ = owner as AudioDetailDialog
                this_.dismiss()
            }
        }
    }
}
