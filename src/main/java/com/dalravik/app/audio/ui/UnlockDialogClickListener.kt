/*
 * Handles the two buttons of the audio subscribe sheet, reading the dialog's public fields instead
 * of holding state of its own.
 */
package com.dalravik.app.audio.ui

import android.net.Uri
import android.view.View
import app.binding2.AudioSubscribeDialogBinding
import com.dalravik.app.audio.model.AudioChapterNeedAction
import navigation.NavigationConstants
import app.tasks.AppPreferences
import router.UrlRouter

/**
 * Kind 0 stores the auto-subscribe choice and unlocks the chapter, any other kind opens the discount page.
 */
class UnlockDialogClickListener(@JvmField val dialog: AudioUnlockDialog, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Throws unless the dialog's kind 0 onCreate has stored the binding, which it does
                // before attaching this listener.
                val mBinding = dialog.binding as AudioSubscribeDialogBinding?
                    ?: throw UninitializedPropertyAccessException("lateinit property mBinding has not been initialized")
                val isChecked = mBinding.subscribeCheckbox.isChecked
                // updatePriceViews loads this saved choice into the checkbox the next time a sheet
                // is built.
                with(AppPreferences.mPreferences.edit()) {
                    putBoolean("auto_subscribe", isChecked)
                    apply()
                }
                @Suppress("UNCHECKED_CAST")
                val listener = dialog.listener as ((Any?, Any?) -> Unit)?
                if (listener != null) {
                    listener(dialog, dialog.content as AudioChapterNeedAction)
                }
                // Dismisses even when no pay listener is set.
                dialog.dismiss()
            }
            else -> {
                val listener = dialog.listener
                // Opens a URI of the form <scheme>://navigator/discount only when some listener is
                // set, and leaves the dialog open.
                if (listener != null) {
                    val intent = Uri.Builder()
                        .scheme(NavigationConstants.scheme)
                        .authority("navigator").path("discount").build()
                    UrlRouter.open(dialog.context, intent)
                }
            }
        }
    }
}
