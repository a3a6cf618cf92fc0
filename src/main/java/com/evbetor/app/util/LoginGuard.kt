package com.evbetor.app.util

import and.legendnovel.app.R
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.view.LoginDialog

/** The ways a screen asks a signed-out user to sign in. */
object LoginGuard {
    /** Shows the sign-in dialog; [onClosed] runs when it goes away, signed in or not. */
    @JvmStatic
    @JvmOverloads
    fun showLogin(activity: FragmentActivity, onClosed: (() -> Unit)? = null) {
        val dialog = LoginDialog(false).apply { arguments = bundleOf("source_page" to "other") }
        if (onClosed != null) {
            dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) onClosed()
            })
        }
        dialog.show(activity.supportFragmentManager, LoginDialog::class.java.name)
    }

    /** Opens the sign-in screen. */
    @JvmStatic
    fun requireLogin(context: Context) {
        LoginActivity.start(context)
    }

    /** Asks whether to sign in; [onConfirm] runs when the user agrees. */
    @JvmStatic
    fun show(context: Context, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(R.string.hint_need_login)
            .setPositiveButton(R.string.login) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
