/*
 * Hosts BatchSubscribeFragment for the book id carried by the launching intent, using -1 when the
 * extra is missing.
 */
package com.evbetor.app.ui.subscribe

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class BatchSubscribeActivity : AppCompatActivity() {
    /**
     * Lazy, so the intent is read only when onCreate first needs the id.
     */
    private val bookId: Int by lazy {
        intent.getIntExtra(KEY_BOOK_ID, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, and adding it
        // again would stack a duplicate.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
                .add(android.R.id.content, BatchSubscribeFragment.newInstance(bookId))
                .commit()
    }

    companion object {
        private const val KEY_BOOK_ID = "book_id"
    }
}
