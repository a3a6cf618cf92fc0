/*
 * Hosts the reading-history screen by placing a BookHistoryFragment into the activity's content
 * view the first time the activity is created.
 */
package com.evbetor.app.ui.user.readlog

import android.os.Bundle
import com.evbetor.app.util.FragmentAndKeyHelpers
import com.evbetor.app.BaseActivity

class BookHistoryActivity : BaseActivity() {

    companion object {
        const val CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so replacing it here
        // would create a second copy.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = FragmentAndKeyHelpers.beginTransaction(fragmentManager, fragmentManager)
        transaction.replace(android.R.id.content, BookHistoryFragment(), null)
        transaction.commit()
    }
}
