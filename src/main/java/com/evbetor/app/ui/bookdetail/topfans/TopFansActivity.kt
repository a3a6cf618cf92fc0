/*
 * Hosts a TopFansFragment in the content view, passing on the book_id extra (empty if absent) as
 * its argument.
 */
package com.evbetor.app.ui.bookdetail.topfans

import android.os.Bundle
import com.evbetor.app.BaseActivity

class TopFansActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the framework has already re-added the fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val bookId = intent.getStringExtra("book_id") ?: ""
        transaction.add(android.R.id.content, TopFansFragment().apply {
            arguments = Bundle().apply {
                putString("book_id", bookId)
            }
        }, null)
        transaction.commit()
    }
}
