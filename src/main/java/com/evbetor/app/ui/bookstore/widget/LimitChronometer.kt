/*
 * Shows a countdown in whole seconds until endTime, which is kept on the
 * SystemClock.elapsedRealtime scale in seconds. The ticker reposts itself every second while
 * tickerRunning is true. Attaching to a window starts it and detaching stops it. endTime is set
 * either from an absolute epoch-second deadline through setElapseTime or from a duration through
 * setLimitDuring. If endTime is set after the view is attached, startTimer must be called again.
 */
package com.evbetor.app.ui.bookstore.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evbetor.app.injection.AppInjector
import java.util.Locale

class LimitChronometer(context: Context?, attrs: AttributeSet?) :
        AppCompatTextView(context!!, attrs, 0) {

    var tickerRunning = false

    var timePatterIsMinAndSecond = false
    var endTime = 0L
    var styled = false
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    var timePattern: String? = null
    var endText: String? = null
    var timerEndListener: (() -> Unit)? = null

    /**
     * Seconds left until endTime; it turns zero or negative once the deadline passes.
     */
    val currentTime: Long
        get() = endTime - SystemClock.elapsedRealtime() / 1000

    private val ticker: Runnable = object : Runnable {
        override fun run() {
            // Detaching clears the flag, so any callback that is still pending ends here.
            if (!tickerRunning) {
                return
            }
            val time = currentTime
            // At zero or below the chain stops, endText replaces the digits, and the listener
            // fires once.
            if (time > 0L) {
                text = formatTime(time)
                postDelayed(this, 1000)
            } else {
                tickerRunning = false
                text = endText
                timerEndListener?.invoke()
            }
        }
    }

    // Formats the remaining seconds, applying the time pattern when one is set.
    private fun formatTime(time: Long): String {
        val seconds = time % 60
        val formatted = if (timePatterIsMinAndSecond) {
            // For 3725 seconds this gives "62:05", while the other branch gives "01:02:05".
            String.format(Locale.getDefault(), "%02d:%02d", time / 60, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", time / 3600, time % 3600 / 60, seconds)
        }
        // timePattern is used as a format string, with the formatted time as its only argument.
        return timePattern?.let { String.format(it, formatted) } ?: formatted
    }

    fun setOnTimerFinishListener(listener: (() -> Unit)?) {
        timerEndListener = listener
    }

    fun setTimerEndText(text: String) {
        endText = text
    }

    fun startTimer() {
        // An unset endTime of 0 never starts, and the flag stops a second ticker chain from being
        // posted.
        if (endTime != 0L && !tickerRunning) {
            tickerRunning = true
            post(ticker)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tickerRunning = false
        removeCallbacks(ticker)
    }

    fun setElapseTime(time: Long) {
        // The gap between the epoch deadline and the local epoch now, adjusted by the
        // interceptor's timeOffset, is added to elapsed seconds. For a deadline 90 seconds ahead
        // with offset 0, endTime is now plus 90.
        endTime = SystemClock.elapsedRealtime() / 1000 +
                (time - System.currentTimeMillis() / 1000 +
                        AppInjector.coreStore.remote.headerInterceptor.timeOffset)
    }

    fun setLimitDuring(limit: Long) {
        // limit is a count of seconds from now.
        endTime = SystemClock.elapsedRealtime() / 1000 + limit
    }
}
