/*
 * Handles the two buttons of the font-scale screen. Index 0 (navigation) just closes the activity,
 * and any other index (apply) first broadcasts the fragment's fontScale and then closes it.
 */
package com.evbetor.app.ui.setting

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class FontScaleClickListener(
    private val fragment: FontScaleFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                fragment.requireActivity().finish()
            }

            else -> {
                // LocalBroadcastManager delivers only to receivers registered inside this app's
                // process, under the "scale" extra.
                LocalBroadcastManager.getInstance(fragment.requireActivity()).sendBroadcast(
                    Intent("elritix.intent.action.CHANGE_LOCAL").apply {
                        putExtra("scale", fragment.fontScale)
                    }
                )
                fragment.requireActivity().finish()
            }
        }
    }
}
