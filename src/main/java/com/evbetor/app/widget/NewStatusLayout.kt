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
 * Shows one of its states over its content: loading, empty (also with recommendations), error or
 * the content itself (the children declared in the layout). The state views are built on first
 * use and carry the ids the screens look up (state_empty_desc, state_error_retry, ...).
 */
open class NewStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { LOADING, EMPTY, ERROR, CONTENT, EMPTY_RECOMMEND }

    private var currentState: State = State.CONTENT

    fun getState(): State = currentState

    private val stateViews = HashMap<State, View>()

    private val contentViews: List<View>
        get() = (0 until childCount).map { getChildAt(it) }.filter { it !in stateViews.values }

    /** Shows [state]; with [animate] the state view fades in. */
    fun switchState(state: State, animate: Boolean) {
        currentState = state
        val shown = if (state == State.CONTENT) null else stateView(state)
        for (view in stateViews.values) {
            if (view !== shown) view.visibility = View.GONE
        }
        contentViews.forEach { it.visibility = if (state == State.CONTENT) View.VISIBLE else View.GONE }
        if (shown != null) {
            shown.bringToFront()
            shown.visibility = View.VISIBLE
            if (animate) {
                shown.alpha = 0f
                shown.animate().alpha(1f).setDuration(200).start()
            }
        }
    }

    fun setState(state: State, animate: Boolean) = switchState(state, animate)

    fun showState(state: State, animate: Boolean) = switchState(state, animate)

    /** The view of [state], built when first asked for; null for CONTENT. */
    fun getStateView(state: State): View? = if (state == State.CONTENT) null else stateView(state)

    fun <T : View> getView(state: State, id: Int): T? = getStateView(state)?.findViewById(id)

    fun findViewInState(state: State, id: Int): View? = getStateView(state)?.findViewById(id)

    fun findStateView(state: State, id: Int): View? = getStateView(state)?.findViewById(id)

    fun getStateView(state: State, id: Int): View? = getStateView(state)?.findViewById(id)

    private fun stateView(state: State): View = stateViews.getOrPut(state) {
        val view = when (state) {
            State.LOADING -> buildLoadingView()
            State.ERROR -> buildMessageView(
                R.id.state_error_image, R.drawable.img_page_error, R.id.state_error_desc,
                context.getString(R.string.state_error), R.id.state_error_retry
            ).apply { findViewById<TextView>(R.id.state_error_retry).text = context.getString(R.string.state_retry) }
            else -> buildMessageView(
                R.id.state_empty_image, 0, R.id.state_empty_desc, "", R.id.state_empty_retry
            ).apply { id = R.id.state_empty_view }
        }
        view.visibility = View.GONE
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        view
    }

    private fun buildLoadingView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(ProgressBar(context))
        addView(TextView(context).apply {
            id = R.id.state_loading_desc
            gravity = Gravity.CENTER
        })
    }

    private fun buildMessageView(imageId: Int, image: Int, descId: Int, desc: String, retryId: Int): View =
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
}
