/*
 * Hosts one EmailBindFragment for an email flow: changing the password, retrieving it, binding an
 * email or changing it. The action and the email come either from a deep-link URI (the text after
 * "/mail/action" in the path and the "email" query parameter) or, when the intent has no data,
 * from the "TYPE" and "TYPE_EMAIL" extras that start() sets. An unknown action finishes the
 * activity before any fragment is added. While the fragment is visible, the back key runs the back
 * action stored in the fragment's state.
 */
package com.evbetor.app.ui.account.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evbetor.app.util.FragmentAndKeyHelpers
import com.evbetor.app.BaseActivity
import java.util.regex.Pattern

class EmailBindActivity : BaseActivity() {

    private var email: String? = null
    private lateinit var action: String
    private lateinit var fragment: EmailBindFragment
    override fun onBackPressed() {
        // Only a hidden fragment lets the activity handle the back key itself.
        if (!fragment.isHidden) {
            fragment.mAllState.state.back.run()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis branch runs only when the intent has no URI, so a URI always wins over the
        // extras.
        intent.data?.let {
            // find() scans the whole URI string. For "/mail/actionReset?x=1", group 1 is
            // "Reset", because \w stops at '/' or '?'.
            val pattern = Pattern.compile("/mail/action(\\w+)")
            // The email is null when the query has no "email" parameter; only the "retrieve_pass"
            // branch passes it on.
            email = it.getQueryParameter("email")
            val matcher = pattern.matcher(it.toString())
            if (matcher.find()) {
                action = matcher.group(1)
            } else {
                // A URI without "/mail/action" gives an empty action, which the when below sends
                // to finish().
                action = ""
            }
        } ?: let {
            // A missing "TYPE" extra also becomes "", so such a start closes the activity at once.
            action = intent.getStringExtra("TYPE") ?: ""
            email = intent.getStringExtra("TYPE_EMAIL")
        }

        when (action) {
            "change_pass" -> {
                fragment = EmailBindFragment().apply {
                    arguments = Bundle().apply {
                        putString("TYPE", "change_pass")
                    }
                }
            }
            "retrieve_pass" -> {
                fragment = EmailBindFragment().apply {
                    arguments = Bundle().apply {
                        putString("TYPE", "retrieve_pass")
                        putString("TYPE_EMAIL", email)
                    }
                }
            }
            "bind_email" -> {
                fragment = EmailBindFragment().apply {
                    arguments = Bundle().apply {
                        putString("TYPE", "bind_email")
                    }
                }
            }
            "change_email" -> {
                fragment = EmailBindFragment().apply {
                    arguments = Bundle().apply {
                        putString("TYPE", "change_email")
                    }
                }
            }
            else -> {
                // The return skips the fragment transaction, so no fragment is added for an
                // unknown action.
                finish()
                return
            }
        }
        // After a recreation the fragment manager brings back the fragment under this tag; reusing
        // it keeps its state, and the fragment built above is dropped.
        val restored = supportFragmentManager.findFragmentByTag(EmailBindFragment::class.java.simpleName) as? EmailBindFragment
        if (restored != null) {
            fragment = restored
        } else {
            val transaction = FragmentAndKeyHelpers.beginTransaction(supportFragmentManager, supportFragmentManager)
            transaction.replace(android.R.id.content, fragment, EmailBindFragment::class.java.simpleName)
            transaction.commit()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** Sets a new password for the email through a code sent to it. */
        @JvmStatic
        fun start(context: Context, email: String) {
            // These extras are the ones onCreate reads when the intent has no URI.
            context.startActivity(
                Intent(context, EmailBindActivity::class.java)
                    .putExtra("TYPE", "retrieve_pass")
                    .putExtra("TYPE_EMAIL", email)
            )
        }
    }
}
