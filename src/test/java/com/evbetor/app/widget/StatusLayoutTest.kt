package com.evbetor.app.widget

import and.legendnovel.app.R
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

// The widgets need no app start; a plain Application keeps these tests to the view.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatusLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun numberedStatusesSwitchBetweenContentAndStateViews() {
        val layout = StatusLayout(context)
        val content = TextView(context)
        layout.addView(content)

        layout.setStatus(StatusLayout.STATUS_LOADING)
        assertEquals(View.VISIBLE, layout.loadingView.visibility)
        assertEquals(View.GONE, content.visibility)

        layout.setStatus(StatusLayout.STATUS_CONTENT)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(View.GONE, layout.loadingView.visibility)
    }

    @Test
    fun errorViewRetriesUnderBothIds() {
        val layout = StatusLayout(context)
        var retries = 0
        layout.setRetryListener { retries++ }
        layout.setStatus(StatusLayout.STATUS_ERROR)

        layout.errorView.findViewById<View>(R.id.reader_error_retry)!!.performClick()
        layout.errorView.findViewById<View>(R.id.state_error_retry)!!.performClick()
        assertEquals(2, retries)
    }

    @Test
    fun aStatusLayoutServesScreensThatDriveItByState() {
        val layout = StatusLayout(context)
        val observer = StatusLayoutObserver(layout)
        observer.setEmptyImageAndDesc(R.drawable.img_page_error, "nothing here")
        observer.showEmpty()

        assertEquals(NewStatusLayout.State.EMPTY, layout.getState())
        val desc = layout.emptyView.findViewById<TextView>(R.id.state_empty_desc)
        assertEquals("nothing here", desc!!.text.toString())
        assertTrue(layout.emptyView.visibility == View.VISIBLE)
    }
}
