/*
 * Opens a screen that hosts NotificationFragment in the window's content area.
 */
package com.evbetor.app.ui.message

import and.legendnovel.app.R

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evbetor.app.BaseActivity

class MessageActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MessageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        // The fragment is added only on a fresh start, since after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(android.R.id.content, NotificationFragment()).commit()
    }
}
