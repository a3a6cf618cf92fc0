package com.evbetor.app.ui.booktopic.booktopiclist

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class TopicListTest {
    private val store = Replacement.server.store()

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
