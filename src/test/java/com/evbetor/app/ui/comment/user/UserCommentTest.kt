package com.evbetor.app.ui.comment.user

import and.legendnovel.app.R
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** "My comments", opened from the Me tab, lists the comments the server holds from the reader. */
@RunWith(AppTestRunner::class)
class UserCommentTest {
    @Test
    fun theReadersCommentsAreListed() {
        val userId = Replacement.signIn()
        val mine = Replacement.server.store().comments.filter { (it["user_id"] as Number).toInt() == userId }
        val activity = Screens.start(UserCommentActivity::class.java)
        // What the reader sees scrolling down the list.
        val list = activity.findViewById<RecyclerView>(R.id.user_comment_list)
        val texts = HashSet<String>()
        Replacement.waitUntil {
            texts += Screens.texts(activity)
            list.scrollBy(0, list.height / 2)
            mine.isNotEmpty() && mine.all { texts.contains(it["content"]) }
        }
        // With each its likes.
        val likes = mine.map { (it["votes"] as Number).toInt() + (it["voters"] as Set<*>).size }
        likes.forEach { n -> assertTrue(texts.contains(activity.getString(R.string.comment_like_count, n.toString()))) }
    }
}
