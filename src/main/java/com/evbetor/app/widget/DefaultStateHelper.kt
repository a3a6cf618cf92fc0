/*
 * Switches a NewStatusLayout between content, empty, error and loading states and fills in those
 * states' texts, images and retry action. Every call goes through the nullable statusLayout, so
 * once it is null each method does nothing. The no-argument constructor makes such a helper from
 * the start. attach registers the helper as a lifecycle observer, and on ON_DESTROY it unregisters
 * itself and drops the layout.
 */
package com.evbetor.app.widget

import and.legendnovel.app.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DefaultStateHelper(statusLayout: NewStatusLayout?) : LifecycleEventObserver {
    private var statusLayout: NewStatusLayout? = statusLayout
    /**
     * Set only by attach, so onStateChanged can remove this observer from the same lifecycle.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    constructor() : this(null)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleOwner?.lifecycle?.removeObserver(this)
            // Clearing the layout turns later show and set calls into no-ops instead of letting
            // them touch views of a destroyed owner.
            statusLayout = null
        }
    }

    fun showContent() {
        statusLayout?.showState(NewStatusLayout.State.CONTENT, false)
    }

    /**
     * 显示空布局
     */
    fun showEmpty() {
        statusLayout?.showState(NewStatusLayout.State.EMPTY, false)
    }

    /**
     * 显示错误布局
     */
    fun showError() {
        statusLayout?.showState(NewStatusLayout.State.ERROR, false)
    }

    /**
     * 显示加载中布局
     */
    fun showLoading() {
        statusLayout?.showState(NewStatusLayout.State.LOADING, false)
    }

    fun attach(owner: LifecycleOwner) {
        lifecycleOwner = owner
        owner.lifecycle.addObserver(this)
    }

    fun setEmptyState(image: Int, desc: String) {
        (statusLayout?.findStateView(NewStatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView?)?.setText(
            desc
        )
        // The image lookup is cast without a null check, so the empty layout must contain
        // state_empty_image.
        statusLayout?.let {
            (it.findStateView(
                NewStatusLayout.State.EMPTY,
                R.id.state_empty_image
            ) as ImageView).setImageResource(image)
        }
    }

    /**
     * Passing null removes the retry click listener.
     */
    fun setErrorRetryListener(listener: View.OnClickListener?) {
        (statusLayout?.findStateView(
            NewStatusLayout.State.ERROR,
            R.id.state_error_retry
        ) as TextView?)?.setOnClickListener(listener)
    }

    /**
     * Only fills the error view with a fixed error image, so showError is still needed to display
     * it.
     */
    fun showErrorWithRetry(desc: String, click: View.OnClickListener?) {
        (statusLayout?.findStateView(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView?)?.text =
            desc
        statusLayout?.let {
            (it.findStateView(
                NewStatusLayout.State.ERROR,
                R.id.state_error_image
            ) as ImageView).setImageResource(R.drawable.img_page_error)
        }
        (statusLayout?.findStateView(
            NewStatusLayout.State.ERROR,
            R.id.state_error_retry
        ) as TextView?)?.setOnClickListener(click)
    }

    /**
     * A null text leaves the error description empty.
     */
    fun setErrorDesc(text: String?) {
        (statusLayout?.findStateView(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView?)?.setText(
            text
        )
    }

    fun setLoadingDesc(text: String?) {
        (statusLayout?.findStateView(
            NewStatusLayout.State.LOADING,
            R.id.state_loading_desc
        ) as TextView?)?.setText(text)
    }
}
