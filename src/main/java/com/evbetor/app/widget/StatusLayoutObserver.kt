/*
 * Switches a NewStatusLayout among content, empty, error and loading states and fills in the empty
 * and error views. It drops the layout when its LifecycleOwner is destroyed. Every call goes
 * through the nullable statusLayout, so once ON_DESTROY clears it, all methods do nothing. The
 * destroy event only arrives after attachLifecycle registers the observer.
 */
package com.evbetor.app.widget

import and.legendnovel.app.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StatusLayoutObserver(var statusLayout: NewStatusLayout?) : LifecycleEventObserver {

    /**
     * Kept so onStateChanged can unregister from the owner given to attachLifecycle.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    fun showContent() {
        statusLayout?.switchState(NewStatusLayout.State.CONTENT, false)
    }

    fun showEmpty() {
        statusLayout?.switchState(NewStatusLayout.State.EMPTY, false)
    }

    fun showError() {
        statusLayout?.switchState(NewStatusLayout.State.ERROR, false)
    }

    fun showLoading() {
        statusLayout?.switchState(NewStatusLayout.State.LOADING, false)
    }

    fun attachLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Both views belong to the EMPTY state; if getView returns null for one, that view is left
     * alone.
     */
    fun setEmptyImageAndDesc(imgRes: Int, desc: String) {
        statusLayout?.getView<TextView>(
            NewStatusLayout.State.EMPTY,
            R.id.state_empty_desc
        )?.text = desc
        statusLayout?.getView<ImageView>(
            NewStatusLayout.State.EMPTY,
            R.id.state_empty_image
        )?.setImageResource(imgRes)
    }

    fun setErrorRetryListener(retryListener: View.OnClickListener) {
        statusLayout?.getView<TextView>(
            NewStatusLayout.State.ERROR,
            R.id.state_error_retry
        )?.setOnClickListener(retryListener)
    }

    /**
     * Sets the text, the fixed img_page_error image and the retry listener together, whereas
     * setErrorDesc and setErrorRetryListener each set only one.
     */
    fun showErrorWithRetry(desc: String, retryListener: View.OnClickListener) {
        statusLayout?.getView<TextView>(
            NewStatusLayout.State.ERROR,
            R.id.state_error_desc
        )?.text = desc
        statusLayout?.getView<ImageView>(
            NewStatusLayout.State.ERROR,
            R.id.state_error_image
        )?.setImageResource(R.drawable.img_page_error)
        statusLayout?.getView<TextView>(
            NewStatusLayout.State.ERROR,
            R.id.state_error_retry
        )?.setOnClickListener(retryListener)
    }

    fun setErrorDesc(desc: String) {
        statusLayout?.getView<TextView>(
            NewStatusLayout.State.ERROR,
            R.id.state_error_desc
        )?.text = desc
    }

    /**
     * Only ON_DESTROY acts: the observer leaves the stored owner's lifecycle and statusLayout is
     * cleared, turning later calls into no-ops.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleOwner?.lifecycle?.removeObserver(this)
            statusLayout = null
        }
    }
}
