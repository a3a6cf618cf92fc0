/*
 * Hosts UserCommentFragment under a fixed tag in the window's content view and passes activity
 * results on to it, so the fragment's own refresh-on-result handling still runs.
 */
package com.evbetor.app.ui.comment.user

import android.content.Intent
import android.os.Bundle

import com.evbetor.app.BaseActivity

class UserCommentActivity : BaseActivity() {
    companion object {
        const val DEFAULT_CODE5 = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the tagged fragment and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, UserCommentFragment(), "UserCommentFragment")
            commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag("UserCommentFragment")
                ?.onActivityResult(requestCode, resultCode, data)
    }
}
