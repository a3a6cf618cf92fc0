package and.legendnovel.app.ui.discover

import and.legendnovel.app.R
import and.legendnovel.app.ui.discover.genre.more.GenreMoreActivity
import and.legendnovel.app.ui.discover.ranking.more.RankingMoreActivity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evbetor.app.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class DiscoverTabTest {
    private val store = Replacement.server.store()
    private val genres = store.list("genres").map { it["name"].toString() }
    private val titles = store.books.map { it["title"].toString() }

    private fun openDiscover(): MainActivity {
        val main = Screens.start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_nav_discover
        Screens.idle()
        return main
    }

    private fun find(root: View, text: String): View? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theDiscoverTabListsTheServersGenres() {
        val main = openDiscover()
        Replacement.waitUntil(20_000) { Screens.texts(main).any { it in genres } }
    }

    @Test
    fun aGenreOpensItsBooks() {
        val main = openDiscover()
        Replacement.waitUntil(20_000) { Screens.texts(main).any { it in genres } }
        val name = Screens.texts(main).first { it in genres }
        var item: View? = find(main.window.decorView, name)
        while (item != null && !item.hasOnClickListeners()) item = item.parent as? View
        item!!.performClick()
        val more = Screens.next()
        assertTrue(more is GenreMoreActivity)
        val genreId = store.list("genres").first { it["name"] == name }["id"]
        val expected = store.books.filter { it["genre"] == genreId }.map { it["title"].toString() }
        Replacement.waitUntil { Screens.texts(more!!).any { it in expected } }
    }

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
        val intent = Intent(app, RankingMoreActivity::class.java)
            .setData(Uri.parse("legendnovelapp://navigator/ranking/1?section=2"))
        val activity = Screens.start(RankingMoreActivity::class.java, intent)
        Replacement.waitUntil(20_000) { Screens.texts(activity).any { it in titles } }
    }
}
