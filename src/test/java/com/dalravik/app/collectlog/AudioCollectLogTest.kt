package com.dalravik.app.collectlog

import com.evbetor.app.injection.AppInjector
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The audio favourites list the books on the reader's shelf. */
@RunWith(AppTestRunner::class)
class AudioCollectLogTest {
    @Test
    fun aBookOnTheShelfIsListed() {
        val userId = Replacement.signIn()
        Replacement.account(userId).shelf.clear()
        AppInjector.createShelfStore().addToDefaultLibrary(1004).blockingAwait()
        val activity = Screens.start(AudioCollectLogActivity::class.java)
        Replacement.waitUntil { Screens.texts(activity).any { it.contains("Starfall Courier") } }
    }
}
