package com.dalravik.app.widget

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evbetor.app.injection.AppInjector
import java.util.Locale

/**
 * Counts down to the end of a limited-time section of the audio store, once a second, as
 * "HH:mm:ss". The end comes from the server as epoch seconds and is corrected by the clock offset
 * the server's Date header gave.
 */
class LimitChronometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** End of the countdown in elapsedRealtime seconds; 0 when none is set. */
    var elapseTime: Long = 0L
        private set

    private var styled = false

    val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            removeCallbacks(this)
            val left = elapseTime - SystemClock.elapsedRealtime() / 1000
            if (left > 0) {
                text = String.format(Locale.getDefault(), "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60)
                postDelayed(this, 1000)
            } else {
                text = String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, 0)
            }
        }
    }

    /** The styled look shows the time in bold. */
    fun setStyled(styled: Boolean) {
        this.styled = styled
        setTypeface(typeface, if (styled) Typeface.BOLD else Typeface.NORMAL)
    }

    /** [time] is the end in epoch seconds (server time). */
    fun setElapseTime(time: Long) {
        val offset = AppInjector.coreStore.network.headerInterceptor.timeOffset
        elapseTime = SystemClock.elapsedRealtime() / 1000 + (time - System.currentTimeMillis() / 1000 + offset)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tickRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (elapseTime != 0L) post(tickRunnable)
    }
}
