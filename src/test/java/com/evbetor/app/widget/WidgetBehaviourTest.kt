package com.evbetor.app.widget

import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import testsupport.Screens
import java.time.Duration

// The widgets need no app start; a plain Application keeps these tests to the view.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetBehaviourTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun layout(view: View, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
    }

    private fun tap(view: View, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun fontSliderReportsTheGradeTappedOn() {
        val slider = FontResizeView(context)
        android.widget.FrameLayout(context).addView(slider)
        slider.setSliderGrade(1)
        layout(slider, 600, 200)
        val grades = ArrayList<Int>()
        slider.setOnFontChangeListener { grades.add(it) }

        tap(slider, slider.track.right, slider.track.top)
        Screens.idle(Duration.ofMillis(500))

        assertEquals(listOf(3), grades)
        assertEquals(3, slider.getSliderGrade())
        assertEquals(slider.items[2].startX, slider.item.startX, 0.5f)
    }

    @Test
    fun countdownTicksWhileRunningAndFinishesOnceExpired() {
        val chronometer = CountDownChronometer(context, null)
        var ticks = 0
        var finished = 0
        chronometer.setOnChronometerTickListener(object : CountDownChronometer.OnTickListener {
            override fun onTick(chronometer: CountDownChronometer) {
                ticks++
            }

            override fun onFinish(chronometer: CountDownChronometer) {
                finished++
            }
        })
        chronometer.onWindowVisibilityChanged(View.VISIBLE)

        // Two minutes ahead: shown as mm:ss and ticking once a second.
        chronometer.setTime(System.currentTimeMillis() + 120_500)
        chronometer.start()
        assertEquals("02:00", chronometer.text.toString())
        Screens.idle(Duration.ofSeconds(2))
        assertTrue(ticks >= 2)
        assertEquals(0, finished)

        // An end already passed stops it at once, and later ticks report nothing more.
        chronometer.stop()
        chronometer.setTime(System.currentTimeMillis() - 1000)
        chronometer.start()
        Screens.idle(Duration.ofSeconds(3))
        assertEquals("00:00", chronometer.text.toString())
        assertEquals(1, finished)
    }

    @Test
    fun checkableLayoutPassesItsStateToCheckableChildren() {
        val row = CheckableLinearLayout(context)
        val child = CheckedTextView(context)
        row.addView(child)

        row.isChecked = true
        assertTrue(child.isChecked)
        row.toggle()
        assertFalse(child.isChecked)
    }

    @Test
    fun ratioImageTakesItsHeightFromItsWidth() {
        val image = RatioImageView(context)
        image.setRatio(0.75f)
        image.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        assertEquals(400, image.measuredHeight)
    }
}
