package com.evbetor.app.view

import and.legendnovel.app.R
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The Me tab's share opens the share dialog with its ways to share (the WeChat SDK loads), and its close closes it. */
@RunWith(AppTestRunner::class)
class ShareDialogTest {
    @Test
    fun theShareDialogOffersItsWaysAndCloses() {
        Replacement.signIn()
        val main = Screens.main("user")
        main.findViewById<View>(R.id.account_center_share).performClick()
        Screens.idle()
        fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val dialog = all(main.supportFragmentManager).filterIsInstance<ThirdShareDialog>().single()
        val shown = dialog.dialog!!.window!!.decorView
        assertTrue(Screens.texts(shown).containsAll(listOf("Share", "Facebook", "LINE", "WeChat", "WeChat Moments")))
        shown.findViewById<View>(R.id.iv_close).performClick()
        Replacement.waitUntil { all(main.supportFragmentManager).none { it is ThirdShareDialog } }
    }
}
