/*
 * Fills the content area with a WelfareFragment. start() is the launch entry point and can be
 * called from any Context.
 */
package com.evbetor.app.ui.welfare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evbetor.app.BaseActivity

class WelfareActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the guarded add in BatchSubscribeActivity, replace runs on every creation,
        // including restores, and swaps in a new fragment each time.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, WelfareFragment.newInstance()).commit()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WelfareActivity::class.java))
        }
    }
}
