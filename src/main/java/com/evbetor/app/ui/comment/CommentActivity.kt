/*
 * Hosts the comment screen: it reads a book id from the launching intent and places a
 * CommentFragment carrying that id in the content area.
 */
package com.evbetor.app.ui.comment

import and.legendnovel.app.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evbetor.app.BaseActivity

class CommentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // here would put a second copy on screen.
        if (savedInstanceState != null) return
        // A missing extra gives DEFAULT_BOOK_ID, 0. The intent key "book_id" must match the one
        // written by start, while the fragment reads "bookId".
        val bookId = intent.getIntExtra("book_id", DEFAULT_BOOK_ID)
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = CommentFragment().apply {
            arguments = Bundle().apply { putInt("bookId", bookId) }
        }
        transaction.add(android.R.id.content, fragment)
        transaction.commit()
    }

    companion object {
        const val DEFAULT_BOOK_ID = 0

        @JvmStatic
        fun start(context: Context, bookId: Int) {
            context.startActivity(Intent(context, CommentActivity::class.java).putExtra("book_id", bookId))
        }
    }
}
