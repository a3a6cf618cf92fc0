package com.dalravik.app.audiolog

import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The listening history lists the books the server keeps in the reader's history. */
@RunWith(AppTestRunner::class)
class AudioHistoryTest {
    @Test
    fun aListenedBookIsListed() {
        val userId = Replacement.signIn()
        Replacement.account(userId).history.clear()
        AppInjector.createShelfStore().saveReadLog(1004, 100402, "The Package", (System.currentTimeMillis() / 1000).toInt(), 1).blockingAwait()
        assertTrue(Replacement.account(userId).history.containsKey(1004))
        val activity = Screens.start(AudioHistoryActivity::class.java)
        Replacement.waitUntil { Screens.texts(activity).any { it.contains("Starfall Courier") } }
    }
}
