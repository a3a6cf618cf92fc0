package com.evbetor.app.widget

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows loading (0), empty (1), error (2) or its content (3, the children declared in the
 * layout). The error view's retry button has the id reader_error_retry.
 */
open class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingHint: TextView = TextView(context).apply {
        id = R.id.state_loading_desc
        gravity = Gravity.CENTER
    }

    val loadingView: View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(ProgressBar(context))
        addView(loadingHint)
    }

    val emptyView: View = messageView(R.id.state_empty_image, 0, R.id.state_empty_desc, "", R.id.state_empty_retry)

    val errorView: View = messageView(
        R.id.state_error_image, R.drawable.img_page_error, R.id.state_error_desc,
        context.getString(R.string.state_error), R.id.reader_error_retry
    )

    private val stateViews = listOf(loadingView, emptyView, errorView)

    var status: Int = STATUS_CONTENT
        private set

    init {
        for (view in stateViews) {
            view.visibility = View.GONE
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun setStatus(status: Int) {
        this.status = status
        val shown = when (status) {
            STATUS_LOADING -> loadingView
            STATUS_EMPTY -> emptyView
            STATUS_ERROR -> errorView
            else -> null
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                child === shown -> View.VISIBLE
                child in stateViews -> View.GONE
                shown == null -> View.VISIBLE
                else -> View.GONE
            }
        }
        shown?.bringToFront()
    }

    fun setLoadingHint(hint: CharSequence?) {
        loadingHint.text = hint
    }

    fun setEmptyHint(image: Int, hint: CharSequence?) {
        emptyView.findViewById<ImageView>(R.id.state_empty_image).setImageResource(image)
        emptyView.findViewById<TextView>(R.id.state_empty_desc).text = hint
    }

    fun setErrorHint(hint: CharSequence?) {
        errorView.findViewById<TextView>(R.id.state_error_desc).text = hint
    }

    fun setRetryListener(listener: OnClickListener?) {
        errorView.findViewById<View>(R.id.reader_error_retry).setOnClickListener(listener)
    }

    private fun messageView(imageId: Int, image: Int, descId: Int, desc: String, retryId: Int): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            addView(ImageView(context).apply {
                id = imageId
                if (image != 0) setImageResource(image)
            })
            addView(TextView(context).apply {
                id = descId
                gravity = Gravity.CENTER
                text = desc
            })
            addView(TextView(context).apply {
                id = retryId
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.audio_bg_page_error_retry)
            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = (16 * resources.displayMetrics.density).toInt() })
        }

    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_EMPTY = 1
        const val STATUS_ERROR = 2
        const val STATUS_CONTENT = 3
    }
}
