/*
 * Hosts one EmailLoginFragment in android.R.id.content. The intent's "key" extra chooses its
 * arguments: "login_with_email" passes the email extra on, and any other value sends an empty
 * email with "login_no_email". While the fragment is shown, back presses go to its current step.
 */
package com.evbetor.app.ui.authorization.email

import android.os.Bundle
import com.evbetor.app.BaseActivity

class EmailLoginActivity : BaseActivity() {
    lateinit var fragment: EmailLoginFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.getStringExtra("key")) {
            "login_with_email" -> {
                // A missing email extra becomes an empty string.
                val email = intent.getStringExtra("email") ?: ""
                fragment = EmailLoginFragment().apply {
                    arguments = Bundle().apply {
                        putString("email", email)
                        putString("key", "login_with_email")
                    }
                }
            }
            else -> {
                fragment = EmailLoginFragment().apply {
                    arguments = Bundle().apply {
                        putString("email", "")
                        putString("key", "login_no_email")
                    }
                }
            }
        }
        // After recreation the system-restored fragment is kept and the newly built one is
        // dropped, so a second copy is never added.
        val restored = supportFragmentManager.findFragmentById(android.R.id.content) as? EmailLoginFragment
        if (restored != null) {
            fragment = restored
        } else {
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    override fun onBackPressed() {
        // Back runs the current step's action only while the fragment is visible; otherwise the
        // default back handling applies.
        if (!fragment.isHidden) {
            (fragment.mAllState.state.c as Runnable).run()
        } else {
            super.onBackPressed()
        }
    }
}
