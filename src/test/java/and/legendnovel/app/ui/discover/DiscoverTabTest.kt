package and.legendnovel.app.ui.discover

import and.legendnovel.app.R
import and.legendnovel.app.ui.discover.genre.more.GenreMoreActivity
import and.legendnovel.app.ui.discover.ranking.more.RankingMoreActivity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.genre.list.search.GenreSearchListActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import router.UrlRouter
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DiscoverTabTest {
    private val store = Replacement.server.store()
    private val genres = store.list("genres").map { it["name"].toString() }
    private val titles = store.books.map { it["title"].toString() }

    private fun section(book: Map<String, Any?>) = (book["section"] as Number).toInt()

    private fun openDiscover(): MainActivity {
        val main = Screens.start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_nav_discover
        Screens.idle()
        return main
    }

    private fun pager(main: MainActivity) = main.findViewById<ViewPager>(R.id.discover_type_pager)

    /** The page of the discover tab's pager that is selected. */
    private fun page(main: MainActivity): View = pager(main).let {
        (it.adapter!!.instantiateItem(it, it.currentItem) as Fragment).requireView()
    }

    /** On the day's first visit the sign-in banner slides out and back in, and comes on screen. */
    @Test
    fun theDaysFirstVisitShowsTheSignInBanner() {
        // Frames come only as time passes, here a frame each 100 ms, so the slides play out step by step.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val main = openDiscover()
        val banner = { pager(main)?.let { (it.parent as View).findViewById<View>(R.id.local_banner_layout) } }
        assertTrue((1..30).any { Screens.idle(java.time.Duration.ofMillis(100)); banner()?.isShown == true })
    }

    /** "For him" shows the genres of section 2 and "For her" those of section 1 (the app's woman is 1). */
    @Test
    fun eachSectionsPageListsItsGenres() {
        val main = openDiscover()
        Replacement.waitUntil(20_000) { Screens.texts(main).any { it in genres } }
        for ((title, section) in listOf("For him" to 2, "For her" to 1)) {
            Screens.tap(main, title)
            val mine = store.list("genres").filter { section(it) == section }.map { it["name"].toString() }
            Replacement.waitUntil { Screens.texts(page(main)).filter { it in genres } == mine }
        }
    }

    @Test
    fun aGenreOpensItsBooks() {
        val main = openDiscover()
        Replacement.waitUntil(20_000) { Screens.texts(page(main)).any { it in genres } }
        val name = Screens.texts(page(main)).first { it in genres }
        Screens.tap(Screens.find(page(main), name)!!)
        val more = Screens.next()
        assertTrue(more is GenreMoreActivity)
        val genreId = store.list("genres").first { it["name"] == name }["id"]
        val expected = store.books.filter { it["genre"] == genreId }.map { it["title"].toString() }
        Replacement.waitUntil { Screens.texts(more!!).any { it in expected } }
    }

    /** A genre's list narrowed by its status row: Completed leaves only the genre's finished books. */
    @Test
    fun aGenresStatusFilterLeavesOnlyItsFinishedBooks() {
        val main = openDiscover()
        Screens.tap(main, "For her")
        Replacement.waitUntil(20_000) { Screens.find(page(main), "Romance") != null }
        // the pager slides to the page as it draws its frames
        Screens.idle(java.time.Duration.ofSeconds(1))
        Screens.savePng(main, java.io.File("target/screens/discover-for-her.png"))
        Screens.tap(Screens.find(page(main), "Romance")!!)
        val more = Screens.next()!!
        val romance = store.books.filter { it["genre"] == store.list("genres").first { g -> g["name"] == "Romance" }["id"] }
        val shown = { Screens.texts(more).filter { it in titles } }
        Replacement.waitUntil(20_000, shown) { shown().size == romance.size }
        Screens.tap(Screens.find(more.findViewById(R.id.search_status), "Completed")!!)
        val finished = romance.filter { (it["status"] as Number).toInt() == 2 }.map { it["title"].toString() }
        Replacement.waitUntil(20_000, shown) { shown() == finished }
    }

    /** The books of [section] in the order of [ranking], best first. */
    private fun ranked(ranking: Map<String, Any?>, section: Int) = store.books.filter { section(it) == section }
        .sortedByDescending { (it[ranking["order"].toString()] as Number).toDouble() }.map { it["title"].toString() }

    /** A ranking lists the books of the page's section, best first. */
    @Test
    fun aRankingListsTheSectionsBooksInOrder() {
        val main = openDiscover()
        val ranking = store.list("rankings").first()
        Replacement.waitUntil(20_000) { Screens.find(page(main), ranking["name"].toString()) != null }
        // page 0 shows section 2, page 1 section 1
        val section = if (pager(main).currentItem == 1) 1 else 2
        Screens.tap(Screens.find(page(main), ranking["name"].toString())!!)
        val expected = ranked(ranking, section)
        Replacement.waitUntil(20_000, { Screens.texts(page(main)) }) { Screens.texts(page(main)).filter { it in titles } == expected }
    }

    /** A ranking's own list (its link, /ranking/{id}?section=) holds that section's books, best first. */
    @Test
    fun aReaderWhoChoseWomenGetsOnlyGenresOnTheSectionOnePage() {
        // The choice made at the first start (1 woman) is the cached gender the pages branch on.
        com.evbetor.app.injection.AppInjector.coreStore.cache.section = 1
        val main = openDiscover()
        fun pages(fm: androidx.fragment.app.FragmentManager): List<DiscoverListFragment> =
            fm.fragments.filterIsInstance<DiscoverListFragment>() + fm.fragments.flatMap { pages(it.childFragmentManager) }
        fun rankingTabs(section: Int) = pages(main.supportFragmentManager)
            .filter { it.arguments!!.getInt("section") == section }.sumOf { f -> f.adapter.data.count { it.rankTypeId != -1 } }
        Replacement.waitUntil(20_000) { rankingTabs(2) > 0 }
        assertTrue(pages(main.supportFragmentManager).any { it.arguments!!.getInt("section") == 1 })
        // Section 1 asks for no ranking list, so none comes while section 2's is shown.
        assertTrue(runCatching { Replacement.waitUntil(3_000) { rankingTabs(1) > 0 } }.isFailure)
    }

    @Test
    fun aRankingLinkShowsTheRankedBooks() {
        val app = RuntimeEnvironment.getApplication()
        val ranking = store.list("rankings").first()
        val intent = Intent(app, RankingMoreActivity::class.java)
            .setData(Uri.parse("legendnovelapp://navigator/ranking/${ranking["id"]}?section=2"))
        val activity = Screens.start(RankingMoreActivity::class.java, intent)
        Replacement.waitUntil(20_000, { Screens.texts(activity) }) { Screens.texts(activity).filter { it in titles } == ranked(ranking, 2) }
    }

    /** The finished list (/done) holds the section's finished books, the free list (/free) those with no paid chapter. */
    @Test
    fun theFinishedAndFreeListsShowTheSectionsBooks() {
        val app = RuntimeEnvironment.getApplication()
        val finished = store.books.filter { (it["status"] as Number).toInt() == 2 }
        val free = store.books.filter { book -> (book["chapters"] as List<*>).all { ((it as Map<*, *>)["price"] as Number).toInt() == 0 } }
        for (section in 1..2) for ((list, books) in listOf("done" to finished, "free" to free)) {
            UrlRouter.route(app, "legendnovelapp://navigator/$list?section=$section", null, 0)
            val screen = Screens.next()
            assertTrue(screen is GenreSearchListActivity)
            val expected = books.filter { section(it) == section }.map { it["title"].toString() }.sorted()
            Replacement.waitUntil(20_000, { Screens.texts(screen!!) }) {
                Screens.texts(screen!!).let { it.filter { t -> t in titles }.sorted() == expected && (expected.isNotEmpty() || "Nothing here yet" in it) }
            }
        }
    }

    /** The ranking link (/ranking) shows the rankings with the reader's section's books; the genre link (/genre) the genres. */
    @Test
    fun theRankingAndGenreLinksShowTheirLists() {
        val app = RuntimeEnvironment.getApplication()
        com.evbetor.app.injection.AppInjector.coreStore.cache.section = 1
        UrlRouter.route(app, "legendnovelapp://navigator/ranking", null, 0)
        val ranking = Screens.next()!!
        val names = store.list("rankings").map { it["name"].toString() }
        val hers = ranked(store.list("rankings").first(), 1)
        // a ranked book's title reads after its place ("1 Quiet Hours")
        val shown = { Screens.texts(ranking).joinToString("\n") }
        Replacement.waitUntil(20_000, shown) { (names + hers).all { it in shown() } }
        assertEquals(emptyList<String>(), (titles - hers.toSet()).filter { it in shown() })
        UrlRouter.route(app, "legendnovelapp://navigator/genre?section=1", null, 0)
        val genre = Screens.next()!!
        val mine = store.list("genres").filter { section(it) == 1 }.map { it["name"].toString() }
        Replacement.waitUntil(20_000, { Screens.texts(genre) }) { Screens.texts(genre).containsAll(mine) }
        // a tap on a genre is recorded (it opens nothing)
        Screens.tap(genre, mine.first())
    }

    /** Case 1 works out a fast scroller's thumb from the list's scroll, as the first commit's example says. */
    @Test
    fun theScrollListenersCaseOneSizesTheThumb() {
        val list = object : androidx.recyclerview.widget.RecyclerView(RuntimeEnvironment.getApplication()) {
            override fun computeVerticalScrollRange() = 1000
            override fun computeVerticalScrollOffset() = 300
        }
        val thumb = androidx.recyclerview.widget.a0_2().apply { s = list; r = 100; a = 50 }
        and.legendnovel.app.ui.discover.genre.RecyclerScrollListener(thumb, 1).onScrolled(list, 0, 10)
        assertEquals(listOf(35, 10, 1), listOf(thumb.l, thumb.k, thumb.v))
        assertFalse(thumb.u)
    }
}
