package com.evbetor.app.ui.bookstore

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookstore.storemore.StoreMoreActivity
import and.legendnovel.app.ui.boutique.BoutiqueActivity
import and.legendnovel.app.ui.recommend.TopicRecommendActivity
import android.view.View
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.exclusive.ExclusiveFragment
import com.evbetor.app.ui.search.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import elritix.io.component.widget.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoreTabTest {
    private val store = Replacement.server.store()
    private val titles = store.books.map { it["title"].toString() }

    private fun titlesOf(ids: List<*>) =
        store.books.filter { (it["id"] as Number).toInt() in ids.map { id -> (id as Number).toInt() } }.map { it["title"].toString() }

    private fun openStore(): MainActivity {
        val main = Screens.start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_nav_store
        Screens.idle()
        return main
    }

    /** Taps [text] once the store shows it; the screen that the tap opens. */
    private fun openFromStore(text: String) = openStore().let { main ->
        Replacement.waitUntil(20_000) { Screens.find(main.window.decorView, text) != null }
        Screens.tap(main, text)
        Screens.next()!!
    }

    @Test
    fun theStoreTabShowsTheServersBooks() {
        val main = openStore()
        Replacement.waitUntil(20_000) { Screens.texts(main).any { it in titles } }
    }

    /** The store's banner carousel shows the server's banners; a tap opens the banner's screen. */
    @Test
    fun aBannerOpensItsScreen() {
        val main = openStore()
        Replacement.waitUntil(20_000) { main.findViewById<BannerView>(R.id.home_recommend_banner)?.let { it.isShown && it.height > 0 } == true }
        val banner = main.findViewById<BannerView>(R.id.home_recommend_banner)
        assertEquals(store.list("banners").size, banner.getDataCount())
        Screens.savePng(main, File("target/screens/StoreTabTest-banner.png"))
        Screens.tap(banner)
        assertTrue(Screens.nextAsked().orEmpty().endsWith("BookDetailActivity"))
    }

    @Test
    fun theSearchBoxOpensSearch() {
        val main = openStore()
        Replacement.waitUntil { main.findViewById<View>(R.id.home_recommend_search_box)?.isShown == true }
        main.findViewById<View>(R.id.home_recommend_search_box).performClick()
        assertTrue(Screens.next() is SearchActivity)
    }

    @Test
    fun aBlocksMoreButtonListsItsBooks() {
        val more = openFromStore("More")
        assertTrue(more is StoreMoreActivity)
        Replacement.waitUntil(20_000) { Screens.texts(more).any { it in titles } }
    }

    /** Taps the first channel the store shows; the channel's titles, and its page's view. */
    private fun openChannel(): Pair<List<String>, () -> View> {
        val main = openStore()
        val channels = store.list("channels")
        Replacement.waitUntil(20_000) { Screens.texts(main).any { name -> channels.any { it["name"] == name } } }
        val channel = channels.first { Screens.find(main.window.decorView, it["name"].toString()) != null }
        Screens.tap(main, channel["name"].toString())
        val mine = store.books.filter { it["genre"] == channel["genre"] }.map { it["title"].toString() }
        return mine to {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ExclusiveFragment>()
                .single { it.arguments?.get("channel_id")?.toString() == channel["genre"].toString() }.requireView()
        }
    }

    /** A channel's page ("Editor's picks" and the rest) holds the books of the channel's genre alone. */
    @Test
    fun aChannelShowsOnlyItsBooks() {
        val (mine, page) = openChannel()
        Replacement.waitUntil(20_000) { Screens.texts(page()).any { it in mine } }
        assertEquals(emptyList<String>(), Screens.texts(page()).filter { it in titles && it !in mine })
    }

    /** A channel's page whose first load failed shows its books once Retry is tapped. */
    @Test
    fun aChannelThatFailedToLoadShowsItsBooksOnRetry() {
        Replacement.server.failNext(500, "channel.index")
        val (mine, page) = openChannel()
        fun retry() = page().findViewById<View>(R.id.state_error_retry)
        Replacement.waitUntil(20_000) { retry().isShown }
        Screens.tap(retry())
        Replacement.waitUntil(20_000, { Screens.texts(page()) }) { Screens.texts(page()).any { it in mine } }
        assertFalse(retry().isShown)
    }

    @Test
    fun theHandpickedShortcutListsBooks() {
        val boutique = openFromStore("Handpicked")
        assertTrue(boutique is BoutiqueActivity)
        Replacement.waitUntil(20_000) { Screens.texts(boutique).any { it in titles } }
    }

    /** A topic's shortcut opens its page with the topic's books, and the page's "More" lists them too. */
    @Test
    fun aTopicsShortcutShowsTheTopicsBooks() {
        val topic = store.list("topics").first()
        val mine = titlesOf(topic["books"] as List<*>)
        val page = openFromStore(topic["title"].toString())
        assertTrue(page is TopicRecommendActivity)
        Replacement.waitUntil(20_000) { Screens.texts(page).containsAll(mine) }
        assertFalse(Screens.texts(page).any { it in titles && it !in mine })
        Screens.tap(page, "More")
        val more = Screens.next()!!
        Replacement.waitUntil(20_000) { Screens.texts(more).containsAll(mine) }
        assertFalse(Screens.texts(more).any { it in titles && it !in mine })
    }

    /** The section icon opens the label dialog; picking the women's tab there and saving turns the store to her books. */
    @Test
    fun theLabelDialogsSectionTabTurnsTheStoreToThatSection() {
        AppInjector.coreStore.cache.section = 2
        fun of(section: Int) = store.books.filter { (it["section"] as Number).toInt() == section }.map { it["title"].toString() }
        val main = openStore()
        Replacement.waitUntil(20_000) { Screens.texts(main).any { it in of(2) } }
        Screens.tap(main.findViewById<View>(R.id.home_recommend_section))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        Replacement.waitUntil { Screens.find(dialog, "For her")?.isShown == true }
        Screens.savePng(dialog, File("target/screens/StoreTabTest-label-dialog.png"))
        Screens.tap(dialog, "For her")
        Screens.tap(dialog, "Save")
        Replacement.waitUntil(20_000, { Screens.texts(main) }) { Screens.texts(main).any { it in of(1) } }
        assertEquals(1, AppInjector.coreStore.cache.section)
        assertFalse(Screens.texts(main).any { it in of(2) })
    }

    /** A label picked in the label dialog and saved is shown picked when the dialog is opened again. */
    @Test
    fun aSavedLabelIsShownPickedWhenTheLabelDialogOpensAgain() {
        val main = openStore()
        fun openLabels() = Screens.tap(main.findViewById<View>(R.id.home_recommend_section)).let {
            ShadowDialog.getLatestDialog().also { dialog -> Replacement.waitUntil { Screens.find(dialog.window!!.decorView, "Cozy") != null } }
        }
        val first = openLabels()
        Screens.tap(first.window!!.decorView, "Cozy")
        Screens.tap(first.window!!.decorView, "Save")
        Replacement.waitUntil(20_000) { !first.isShowing }
        val again = openLabels().window!!.decorView
        Screens.savePng(again, File("target/screens/StoreTabTest-label-dialog-again.png"))
        assertTrue(Screens.textView(again, "Cozy").isSelected)
        assertFalse(Screens.textView(again, "Dark").isSelected)
    }
}
