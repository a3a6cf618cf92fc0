package com.evbetor.app.ui.bookstore

import and.legendnovel.app.R
import android.view.View
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.search.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class StoreTabTest {
    private val titles = Replacement.server.store().books.map { it["title"].toString() }

    private fun openStore(): MainActivity {
        val main = Screens.start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_nav_store
        Screens.idle()
        return main
    }

    @Test
    fun theStoreTabShowsTheServersBooks() {
        val main = openStore()
        Replacement.waitUntil(20_000) { Screens.texts(main).any { it in titles } }
    }

    @Test
    fun theSearchBoxOpensSearch() {
        val main = openStore()
        Replacement.waitUntil { main.findViewById<View>(R.id.home_recommend_search_box)?.isShown == true }
        main.findViewById<View>(R.id.home_recommend_search_box).performClick()
        assertTrue(Screens.next() is SearchActivity)
    }
}
