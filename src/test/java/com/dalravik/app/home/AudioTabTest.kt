package com.dalravik.app.home

import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The audio tab of the main screen shows the server's audio home feed. */
@RunWith(AppTestRunner::class)
class AudioTabTest {
    @Test
    fun theAudioTabShowsTheHomeFeed() {
        Replacement.signIn()
        val main = Screens.main("audio")
        Replacement.waitUntil(20_000) { Screens.texts(main).any { it.contains("Starfall Courier") } }
    }
}
