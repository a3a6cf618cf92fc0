/*
 * Hosts EndFragment as the whole content view and passes along the book id it received in its
 * intent.
 */
package com.evbetor.app.ui.reader.end

import android.os.Bundle
import com.evbetor.app.util.FragmentAndKeyHelpers
import androidx.fragment.app.Fragment
import com.evbetor.app.BaseActivity

/**
 * 末页推荐
 */
class EndActivity : BaseActivity() {

    private var bookId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1, which is handed to the fragment unchanged.
        bookId = intent.getIntExtra("book_id", -1)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = FragmentAndKeyHelpers.beginTransaction(fragmentManager, fragmentManager)
        val fragment: Fragment = EndFragment()
        fragment.arguments = Bundle().apply {
            putInt("book_id", bookId)
        }
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
