package com.evbetor.app.ui.booktopic.booktopiclist

import android.content.Intent
import android.net.Uri
import com.evbetor.app.ui.booktopic.BookTopicActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Replacement
import testsupport.Screens
import java.io.File

@RunWith(AppTestRunner::class)
class TopicListTest {
    private val store = Replacement.server.store()

    /** The topic list (/topic) shows the server's topics; a topic opens its books. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theTopicListShowsTheTopicsAndATopicOpensItsBooks() {
        val topic = store.list("topics").first()
        val list = Screens.start(BookTopicActivity::class.java)
        Replacement.waitUntil(20_000) { store.list("topics").all { it["title"] in Screens.texts(list) } }
        // Each topic tells its number of books and their reads added up.
        val mine = store.books.filter { it["id"] in topic["books"] as List<*> }
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(listOf("${mine.size} books", "${mine.sumOf { (it["reads"] as Number).toLong() }} reads")))
        Screens.savePng(list, File("target/screens/TopicListTest-topics.png"))
        Screens.tap(list, topic["title"].toString())
        val books = Screens.next()
        assertTrue(books is TopicListActivity)
        val first = store.books.first { it["id"] == (topic["books"] as List<*>).first() }["title"]
        Replacement.waitUntil(20_000) { first in Screens.texts(books!!) }
    }

    @Test
    fun aTopicLinkShowsOnlyTheTopicsBooks() {
        val topic = store.list("topics").first { (it["id"] as Number).toInt() == 1 }
        val ids = (topic["books"] as List<*>).map { (it as Number).toInt() }
        val mine = store.books.filter { (it["id"] as Number).toInt() in ids }.map { it["title"].toString() }
        val others = store.books.map { it["title"].toString() } - mine.toSet()
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicListActivity::class.java)
            .setData(Uri.parse("legendnovelapp://navigator/topic/1"))
        val activity = Screens.start(TopicListActivity::class.java, intent)
        Replacement.waitUntil(20_000) { Screens.texts(activity.window.decorView).any { it in mine } }
        assertFalse(Screens.texts(activity.window.decorView).any { it in others })
    }
}
