package com.evbetor.app.ui.search

import and.legendnovel.app.R
import android.widget.EditText
import com.evbetor.app.widget.NewStatusLayout
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class SearchTest {
    private val titles = Replacement.server.store().books.map { it["title"].toString() }

    private fun search(word: String): SearchActivity {
        val activity = Screens.start(SearchActivity::class.java)
        activity.findViewById<EditText>(R.id.search_view).setText(word)
        activity.findViewById<android.view.View>(R.id.search_view_search).performClick()
        Screens.idle()
        return activity
    }

    /**
     * What the reader sees once a search runs: the result page, which the app lays over the hint page
     * (with its recommended books) in the same container.
     */
    private fun shown(activity: SearchActivity): List<String> =
        activity.searchFragment?.view?.let { Screens.texts(it) } ?: emptyList()

    private fun status(activity: SearchActivity) =
        activity.findViewById<NewStatusLayout>(R.id.search_result_status)

    @Test
    fun aWordFindsTheBookThatHasIt() {
        val activity = search("lighthouse")
        Replacement.waitUntil { "The Lighthouse Keeper's Daughter" in shown(activity) }
        assertFalse("Starfall Courier" in shown(activity))
    }

    @Test
    fun aWordNoBookHasShowsTheEmptyPage() {
        val activity = search("zzqxv")
        Replacement.waitUntil {
            status(activity)?.getState() in setOf(NewStatusLayout.State.EMPTY, NewStatusLayout.State.EMPTY_RECOMMEND)
        }
        assertFalse(shown(activity).any { it in titles })
    }

    @Test
    fun aServerErrorShowsRetryWhichThenFindsTheBook() {
        val activity = Screens.start(SearchActivity::class.java)
        Replacement.server.failNext(500, "search.multi")
        activity.findViewById<EditText>(R.id.search_view).setText("courier")
        activity.findViewById<android.view.View>(R.id.search_view_search).performClick()
        Replacement.waitUntil { status(activity)?.getState() == NewStatusLayout.State.ERROR }
        status(activity).getStateView(NewStatusLayout.State.ERROR)!!.findViewById<android.view.View>(R.id.state_error_retry).performClick()
        Replacement.waitUntil { "Starfall Courier" in shown(activity) }
    }
}
