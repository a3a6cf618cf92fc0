package com.evbetor.app.ui.accountcenter.record.subscribe

import android.content.Intent
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.accountcenter.record.RecordActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(AppTestRunner::class)
class SubscribeRecordTest {

    /** The purchases list the book; its Details list the chapter bought, when, and for how much. */
    @Test
    fun aBoughtChapterListsItsBook() {
        Replacement.signIn("shelf@example.com", "shelf456")
        // 100205 (Two Commissions) costs 20 coins, paid from the shelf reader's balance.
        AppInjector.provideBookShelfRepository()
            .getChapterContent(1002, 100205, false, true, true, "read", false).blockingGet()
        val name = Replacement.server.store().books.first { (it["id"] as Number).toInt() == 1002 }["title"] as String
        val app = RuntimeEnvironment.getApplication()
        val log = Screens.start(SubscribeRecordActivity::class.java, Intent(app, SubscribeRecordActivity::class.java))
        Replacement.waitUntil { Screens.texts(log).contains(name) }
        val texts = Screens.texts(log)
        assertTrue(texts.toString(), texts.any { it.startsWith("20") })

        Screens.tap(log, "Details")
        val details = Screens.await() as RecordActivity
        Replacement.waitUntil { Screens.texts(details).contains("Two Commissions") }
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"))
        assertTrue(Screens.texts(details).toString(), Screens.texts(details).containsAll(listOf("20 coins", "$today ")))
    }
}
