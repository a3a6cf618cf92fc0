package com.evbetor.app.ui.accountcenter.record.subscribe

import android.content.Intent
import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class SubscribeRecordTest {

    @Test
    fun aBoughtChapterListsItsBook() {
        Replacement.signIn("shelf@example.com", "shelf456")
        // 100205 costs 20 coins, paid from the shelf reader's balance.
        AppInjector.provideBookShelfRepository()
            .getChapterContent(1002, 100205, false, true, true, "read", false).blockingGet()
        val name = Replacement.server.store().books.first { (it["id"] as Number).toInt() == 1002 }["title"] as String
        val app = RuntimeEnvironment.getApplication()
        val log = Screens.start(SubscribeRecordActivity::class.java, Intent(app, SubscribeRecordActivity::class.java))
        Replacement.waitUntil { Screens.texts(log).contains(name) }
        val texts = Screens.texts(log)
        assertTrue(texts.toString(), texts.any { it.startsWith("20") })
    }
}
