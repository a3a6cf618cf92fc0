package com.evbetor.app.ui.search

import and.legendnovel.app.R
import android.widget.EditText
import com.evbetor.app.widget.NewStatusLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class SearchTest {
    private val titles = Replacement.server.store().books.map { it["title"].toString() }

    /** Types [word] into the search field and taps "Search", as a reader does. */
    private fun search(word: String, activity: SearchActivity = Screens.start(SearchActivity::class.java)): SearchActivity {
        activity.findViewById<EditText>(R.id.search_view).setText(word)
        Screens.tap(activity, "Search")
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

    /**
     * The hint page shows the popular words and recommended books with their authors; a tapped word finds
     * its book and is kept as a recent search.
     */
    @Test
    fun aPopularWordFindsItsBookAndStaysAsARecentSearch() {
        val activity = Screens.start(SearchActivity::class.java)
        val authors = Replacement.server.store().books.map { "${it["author"]}•" }
        Replacement.waitUntil { "courier" in Screens.texts(activity) && Screens.texts(activity).any { it in authors } }
        Screens.tap(activity, "courier")
        // the word goes into the search field, which searches once typing pauses
        Screens.idle(java.time.Duration.ofSeconds(1))
        Replacement.waitUntil { "Starfall Courier" in shown(activity) }
        activity.onBackPressed()
        Replacement.waitUntil { Screens.texts(activity).containsAll(listOf("Recent searches", "courier")) }
    }

    /** Each word searched (by the pause in typing and by "Search") is kept once among the recent searches, the latest first. */
    @Test
    fun eachSearchedWordIsARecentSearchOnceLatestFirst() {
        val activity = search("lighthouse")
        Replacement.waitUntil { "The Lighthouse Keeper's Daughter" in shown(activity) }
        Screens.idle(java.time.Duration.ofSeconds(1))
        search("courier", activity)
        Replacement.waitUntil { "Starfall Courier" in shown(activity) }
        Screens.idle(java.time.Duration.ofSeconds(1))
        activity.onBackPressed()
        val recent = { Screens.texts(activity.findViewById<android.view.View>(R.id.search_history_container)) }
        Replacement.waitUntil(shown = recent) { recent() == listOf("courier", "lighthouse") }
    }

    /** A word with no match after one with matches: the empty page, and none of the earlier books. */
    @Test
    fun aWordNoBookHasShowsTheEmptyPage() {
        val activity = search("lighthouse")
        Replacement.waitUntil { "The Lighthouse Keeper's Daughter" in shown(activity) }
        search("zzqxv", activity)
        Replacement.waitUntil {
            status(activity)?.getState() in setOf(NewStatusLayout.State.EMPTY, NewStatusLayout.State.EMPTY_RECOMMEND)
        }
        assertFalse(shown(activity).any { it in titles })
        assertFalse(activity.searchFragment!!.controller.hasBooks())
    }

    @Test
    fun aServerErrorShowsRetryWhichThenFindsTheBook() {
        val activity = Screens.start(SearchActivity::class.java)
        Replacement.server.failNext(500, "search.multi")
        search("courier", activity)
        Replacement.waitUntil { status(activity)?.getState() == NewStatusLayout.State.ERROR }
        Screens.tap(activity, "Try again")
        Replacement.waitUntil { "Starfall Courier" in shown(activity) }
    }

    /** After the screen is turned while results show, a new word still finds its book. */
    @Test
    fun aTurnedScreenStillSearchesANewWord() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup()
        search("lighthouse", screen.get())
        Replacement.waitUntil { "The Lighthouse Keeper's Daughter" in shown(screen.get()) }
        screen.recreate()
        Screens.idle(java.time.Duration.ofSeconds(1))
        val activity = search("courier", screen.get())
        val results = { activity.supportFragmentManager.findFragmentByTag(SearchFragment::class.java.name)!!.requireView() }
        Replacement.waitUntil(shown = { Screens.texts(results()) }) { "Starfall Courier" in Screens.texts(results()) }
    }

    /** A new word whose search fails keeps the earlier results listed, with a toast. */
    @Test
    fun aFailedNewSearchKeepsTheEarlierResults() {
        val activity = search("lighthouse")
        Replacement.waitUntil { "The Lighthouse Keeper's Daughter" in shown(activity) }
        Replacement.server.failNext(500, "search.multi")
        search("courier", activity)
        Replacement.waitUntil { ShadowToast.getLatestToast() != null }
        assertTrue(shown(activity).toString(), "The Lighthouse Keeper's Daughter" in shown(activity))
    }
}
