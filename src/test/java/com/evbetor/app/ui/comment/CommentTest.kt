package com.evbetor.app.ui.comment

import and.legendnovel.app.R
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.comment.rule.CommentRuleActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.evbetor.app.ui.comment.dialog.CommentReportDialog
import com.evbetor.app.injection.AppInjector
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** A book's comments: listed as the server holds them, written, liked (on a phone-sized screen). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(AppTestRunner::class)
class CommentTest {
    private var userId = 0

    @Before
    fun signIn() {
        userId = Replacement.signIn()
    }

    /** Opened as the book detail page and the reader open it: CommentActivity with the book's id. */
    private fun openComments(bookId: Int): CommentActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommentActivity.start(host, bookId)
        return Screens.next() as CommentActivity
    }

    private fun stored(bookId: Int) = Replacement.server.store().comments.filter { (it["book_id"] as Number).toInt() == bookId }

    @Test
    fun theBooksCommentsAreListed() {
        val activity = openComments(1002)
        Replacement.waitUntil {
            val texts = Screens.texts(activity)
            stored(1002).all { c -> texts.contains(c["content"]) }
        }
        val texts = Screens.texts(activity)
        assertTrue(texts.contains("Wanderer"))
        // The comment's date, from the seconds the server sends.
        assertTrue(texts.any { it.startsWith("2023-11-1") })
    }

    @Test
    fun aPostedCommentIsStoredAndListed() {
        val text = "The lamp scenes stay with me ${System.nanoTime()}"
        val activity = openComments(1001)
        activity.findViewById<View>(R.id.comment_list_issue).performClick()
        Screens.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.comment_input_et).setText(text)
        Screens.idle()
        dialog.findViewById<View>(R.id.submit_tv).performClick()
        Replacement.waitUntil { stored(1001).any { it["content"] == text && (it["user_id"] as Number).toInt() == userId } }
        Replacement.waitUntil { Screens.texts(activity).contains(text) }
    }

    @Test
    fun aLikeTogglesAndAReportKeepsItsReason() {
        val activity = openComments(1002)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<CommentListFragment>().first { it.requireArguments().getInt("type") == 0 }
        val list = page.requireView().findViewById<RecyclerView>(R.id.comment_list_view)
        // The top comment of the page, as the reader sees it.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { !it.findViewById<TextView>(R.id.comment_item_content)?.text.isNullOrBlank() }
        Replacement.waitUntil { row() != null }
        val content = row()!!.findViewById<TextView>(R.id.comment_item_content).text.toString()
        val comment = stored(1002).first { it["content"] == content }
        val count = row()!!.findViewById<TextView>(R.id.comment_item_like).text.toString().toInt()
        Screens.tap(row()!!.findViewById(R.id.comment_item_like))
        Replacement.waitUntil { userId in (comment["voters"] as Set<*>) && row()!!.findViewById<TextView>(R.id.comment_item_like).text == "${count + 1}" }
        // A second tap, past the 400 ms in which repeated taps count once, takes the like back.
        Thread.sleep(500)
        Screens.idle(java.time.Duration.ofMillis(500))
        Screens.tap(row()!!.findViewById(R.id.comment_item_like))
        Replacement.waitUntil { userId !in (comment["voters"] as Set<*>) && row()!!.findViewById<TextView>(R.id.comment_item_like).text == "$count" }

        // More, Report, a reason, Report.
        Screens.idle(java.time.Duration.ofMillis(500))
        Screens.tap(row()!!.findViewById(R.id.comment_item_more))
        Screens.tap(shadowOf(activity.application).latestPopupWindow.contentView, "Report")
        val dialog = page.childFragmentManager.fragments.filterIsInstance<CommentReportDialog>().single().dialog!!.window!!.decorView
        Screens.tap(dialog, "Spoilers")
        Screens.tap(dialog, "Report")
        Replacement.waitUntil { comment["complaint_type"] == 3 }
    }

    @Test
    fun eachOfTwoDeletedOwnCommentsAsksTheCallerToReload() {
        val texts = (1..2).map { "Second thoughts $it ${System.nanoTime()}" }
        texts.forEach { AppInjector.createCommentRepository().sendComments(1001, it, 1, null).blockingGet() }
        val activity = openComments(1001)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<CommentListFragment>().first { it.requireArguments().getInt("type") == 0 }
        val list = page.requireView().findViewById<RecyclerView>(R.id.comment_list_view)
        for (text in texts) {
            // Robolectric's setResult(code) keeps the Intent set before it, where Android drops it: each delete starts from none.
            activity.setResult(Activity.RESULT_CANCELED, null)
            Replacement.waitUntil { page.adapter.data.any { it.content == text } }
            list.scrollToPosition(page.adapter.data.indexOfFirst { it.content == text })
            Replacement.waitUntil { Screens.find(list, text) != null }
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { Screens.find(it, text) != null }
            Screens.tap(row.findViewById(R.id.comment_item_more))
            Screens.tap(shadowOf(activity.application).latestPopupWindow.contentView, "Delete")
            Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete comment")
            Replacement.waitUntil(10_000, { "$text: ${shadowOf(activity).resultIntent}" }) {
                stored(1001).none { it["content"] == text } &&
                    shadowOf(activity).resultIntent?.getBooleanExtra("comment_need_refresh", false) == true
            }
        }
    }

    @Test
    fun fromTheDetailPageAnEmptyCommentIsRefusedAndTheRulesOpen() {
        // Store tab, the book, its comments.
        val main = Screens.main("recommend")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains("The Lighthouse Keeper's Daughter") }
        Screens.tap(main, "The Lighthouse Keeper's Daughter")
        val detail = Screens.next() as BookDetailActivity
        Replacement.waitUntil { detail.book != null }
        detail.findViewById<View>(R.id.iv_comment_book).performClick()
        val activity = Screens.next() as CommentActivity
        val comment = stored(1001).first()
        Replacement.waitUntil { Screens.texts(activity).contains(comment["content"]) }

        activity.findViewById<View>(R.id.comment_list_issue).performClick()
        Screens.idle()
        val dialog = ShadowDialog.getLatestDialog()
        // An empty comment is not posted.
        val count = Replacement.server.store().comments.size
        dialog.findViewById<View>(R.id.submit_tv).performClick()
        Screens.idle()
        assertTrue(dialog.isShowing)
        assertEquals(count, Replacement.server.store().comments.size)
        dialog.findViewById<View>(R.id.rule_tv).performClick()
        assertTrue(Screens.next() is CommentRuleActivity)
    }
}
