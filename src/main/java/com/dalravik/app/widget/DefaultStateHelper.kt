/*
 * Wraps an optional NewStatusLayout so callers can switch it between content, loading, error and
 * empty states, and fill the error and empty views with text, an image and a retry listener. Each
 * state's child views are found by id inside that state, and a null result skips the update. As a
 * LifecycleEventObserver it drops the layout on ON_DESTROY, after which every method does nothing
 * because each one reaches the layout through a null-safe call.
 */
package com.dalravik.app.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import and.legendnovel.app.R
import com.evbetor.app.widget.NewStatusLayout

class DefaultStateHelper(statusLayout: NewStatusLayout? = null) :
    LifecycleEventObserver {
    private var lifecycleOwner: LifecycleOwner? = null

    private var statusLayout: NewStatusLayout? = statusLayout

    /**
     * Only ON_DESTROY is handled; all other lifecycle events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleOwner?.lifecycle?.removeObserver(this)
            // Clearing the reference turns later show and set calls into no-ops instead of
            // touching a destroyed view.
            statusLayout = null
        }
    }

    fun showContent() {
        statusLayout?.switchState(NewStatusLayout.State.CONTENT, false)
    }

    fun showLoading() {
        statusLayout?.switchState(NewStatusLayout.State.LOADING, false)
    }

    fun showError() {
        statusLayout?.switchState(NewStatusLayout.State.ERROR, false)
    }

    fun showEmpty() {
        statusLayout?.switchState(NewStatusLayout.State.EMPTY, false)
    }

    fun setErrorDesc(error: String) {
        val tvDesc = statusLayout?.findViewInState(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView?
        tvDesc?.text = error
    }

    fun setEmptyContent(@DrawableRes image: Int, emptyDesc: String) {
        // The text and the image are looked up separately, so a layout missing one of them still
        // gets the other.
        val tvDesc = statusLayout?.findViewInState(NewStatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView?
        tvDesc?.text = emptyDesc
        val ivImage = statusLayout?.findViewInState(NewStatusLayout.State.EMPTY, R.id.state_empty_image) as ImageView?
        ivImage?.setImageResource(image)
    }


    /**
     * The caller supplies the message and the click handler, but the image is always the same
     * fixed error drawable; the retry view only needs to be a TextView to take the listener.
     */
    fun setErrorRetry(
        error: String,
        listener: View.OnClickListener
    ) {
        val drawableError = R.drawable.audio_img_page_error


        val tvDesc = statusLayout?.findViewInState(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView?
        tvDesc?.text = error
        val ivError =
            statusLayout?.findViewInState(NewStatusLayout.State.ERROR, R.id.state_error_image) as ImageView?
        ivError?.setImageResource(drawableError)

        val tvRefresh =
            statusLayout?.findViewInState(NewStatusLayout.State.ERROR, R.id.state_error_retry) as TextView?
        tvRefresh?.setOnClickListener(listener)
    }


}
