package com.evbetor.app.widget

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The older form of [NewStatusLayout], driven by numbers: loading (0), empty (1), error (2) or its
 * content (3, the children declared in the layout). Being a NewStatusLayout, it also serves the
 * screens that drive it by state. The error view answers to the id reader_error_retry as a whole,
 * so a tap anywhere on it retries.
 */
open class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NewStatusLayout(context, attrs, defStyleAttr) {

    val loadingView: View get() = getStateView(State.LOADING)!!

    val emptyView: View get() = getStateView(State.EMPTY)!!

    val errorView: View
        get() = getStateView(State.ERROR)!!.also { it.id = R.id.reader_error_retry }

    var status: Int = STATUS_CONTENT
        private set

    fun setStatus(status: Int) {
        this.status = status
        val state = when (status) {
            STATUS_LOADING -> State.LOADING
            STATUS_EMPTY -> State.EMPTY
            STATUS_ERROR -> State.ERROR
            else -> State.CONTENT
        }
        switchState(state, false)
    }

    fun setLoadingHint(hint: CharSequence?) {
        loadingView.findViewById<TextView>(R.id.state_loading_desc).text = hint
    }

    fun setEmptyHint(image: Int, hint: CharSequence?) {
        emptyView.findViewById<ImageView>(R.id.state_empty_image).setImageResource(image)
        emptyView.findViewById<TextView>(R.id.state_empty_desc).text = hint
    }

    fun setErrorHint(hint: CharSequence?) {
        errorView.findViewById<TextView>(R.id.state_error_desc).text = hint
    }

    fun setRetryListener(listener: OnClickListener?) {
        errorView.setOnClickListener(listener)
        errorView.findViewById<View>(R.id.state_error_retry).setOnClickListener(listener)
    }

    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_EMPTY = 1
        const val STATUS_ERROR = 2
        const val STATUS_CONTENT = 3
    }
}
