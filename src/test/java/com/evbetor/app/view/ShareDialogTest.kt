package com.evbetor.app.view

import and.legendnovel.app.R
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/**
 * The share dialog, with LINE on the phone: from the Me tab it offers its ways to share in words
 * and sends the app's name to LINE; from a book's detail it sends the book's title, which the
 * server's share content gives; its close closes it.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareDialogTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun lineIsInstalled() {
        Replacement.signIn()
        val line = ComponentName("jp.naver.line.android", "jp.naver.line.android.activity.MainActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(line)
        shadowOf(app.packageManager).addIntentFilterForActivity(line, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("line")
        })
    }

    private fun dialog(activity: FragmentActivity): View {
        Screens.idle()
        fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<ThirdShareDialog>().single().dialog!!.window!!.decorView
    }

    private fun sentToLine(): String? = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.data?.toString()

    @Test
    fun theMeTabSharesTheAppAndCloses() {
        val main = Screens.main("user")
        val share = main.findViewById<View>(R.id.account_center_share)
        share.requestRectangleOnScreen(android.graphics.Rect(0, 0, share.width, share.height), true)
        Screens.idle()
        Screens.tap(share)
        val shown = dialog(main)
        assertTrue(Screens.texts(shown).containsAll(listOf("Share", "Facebook", "LINE", "WeChat", "WeChat Moments")))
        Screens.tap(shown, "LINE")
        assertEquals("line://msg/text/" + app.getString(R.string.app_name), sentToLine())
        Screens.tap(shown.findViewById(R.id.iv_close))
        Replacement.waitUntil { runCatching { dialog(main) }.isFailure }
    }

    @Test
    fun aBooksDetailSharesTheBook() {
        val main = Screens.main("recommend")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains("Quiet Hours") }
        Screens.tap(main, "Quiet Hours")
        val detail = Screens.next() as BookDetailActivity
        Replacement.waitUntil { Screens.texts(detail).contains("Quiet Hours") }
        Screens.tap(detail.findViewById(R.id.iv_share_book))
        Screens.tap(dialog(detail), "LINE")
        var sent: String? = null
        Replacement.waitUntil { sentToLine()?.also { sent = it } != null }
        assertEquals("line://msg/text/Quiet%20Hours", sent)
    }
}
