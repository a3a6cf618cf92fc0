package com.dalravik.app.widget

import and.legendnovel.app.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evbetor.app.widget.NewStatusLayout

/**
 * Switches a [NewStatusLayout] between content, loading, empty and error, and fills the empty and
 * error views. Once its lifecycle owner is destroyed the layout is dropped and every call does
 * nothing.
 */
open class PageStateHelper(var statusLayout: NewStatusLayout?) : LifecycleEventObserver {

    /** Setting an owner registers this helper with its lifecycle. */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field?.lifecycle?.removeObserver(this)
            field = value
            value?.lifecycle?.addObserver(this)
        }

    var binding: LifecycleOwner?
        get() = lifecycleOwner
        set(value) {
            lifecycleOwner = value
        }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            lifecycleOwner = null
            statusLayout = null
        }
    }

    fun showContent() {
        statusLayout?.switchState(NewStatusLayout.State.CONTENT, false)
    }

    fun showLoading() {
        statusLayout?.switchState(NewStatusLayout.State.LOADING, false)
    }

    fun showEmpty() {
        statusLayout?.switchState(NewStatusLayout.State.EMPTY, false)
    }

    fun showError() {
        statusLayout?.switchState(NewStatusLayout.State.ERROR, false)
    }

    fun reset() = showLoading()

    /** Sets the empty view's image and text. */
    fun setEmptyState(image: Int, desc: String?) {
        (statusLayout?.findViewInState(NewStatusLayout.State.EMPTY, R.id.state_empty_image) as ImageView?)
            ?.setImageResource(image)
        (statusLayout?.findViewInState(NewStatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView?)
            ?.text = desc
    }

    fun setEmpty(image: Int, desc: String?) = setEmptyState(image, desc)

    fun setEmptyView(image: Int, desc: String?) = setEmptyState(image, desc)

    fun showEmpty(image: Int, desc: String?) = setEmptyState(image, desc)

    fun setErrorMessage(desc: String?) {
        (statusLayout?.findViewInState(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView?)
            ?.text = desc
    }

    fun setErrorDesc(desc: String?) = setErrorMessage(desc)

    fun setErrorImage(image: Int, desc: String?) {
        (statusLayout?.findViewInState(NewStatusLayout.State.ERROR, R.id.state_error_image) as ImageView?)
            ?.setImageResource(image)
        setErrorMessage(desc)
    }

    /** Sets the error view's text and what its retry button does. */
    fun setErrorState(desc: String?, retry: View.OnClickListener) {
        setErrorMessage(desc)
        statusLayout?.findViewInState(NewStatusLayout.State.ERROR, R.id.state_error_retry)
            ?.setOnClickListener(retry)
    }

    fun setError(desc: String?, retry: View.OnClickListener) = setErrorState(desc, retry)

    fun setErrorView(desc: String?, retry: View.OnClickListener) = setErrorState(desc, retry)

    fun setErrorListener(desc: String?, retry: View.OnClickListener) = setErrorState(desc, retry)

    fun showError(desc: String?, retry: View.OnClickListener) = setErrorState(desc, retry)

    /** Sets the empty view's text and what its button does. */
    fun setRetryAction(desc: String?, retry: View.OnClickListener) {
        (statusLayout?.findViewInState(NewStatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView?)
            ?.text = desc
        statusLayout?.findViewInState(NewStatusLayout.State.EMPTY, R.id.state_empty_retry)
            ?.setOnClickListener(retry)
    }

    /** Sets the empty view's image and text and what its button does. */
    fun setEmptyState(image: Int, desc: String?, action: View.OnClickListener) {
        setEmptyState(image, desc)
        statusLayout?.findViewInState(NewStatusLayout.State.EMPTY, R.id.state_empty_retry)
            ?.setOnClickListener(action)
    }
}
