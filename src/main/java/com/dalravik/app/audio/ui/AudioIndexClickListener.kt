/*
 * Click handler for the chapter index screen. Kind 0 closes the activity, kinds 1 and 2 switch the
 * list between its two orders, and any other kind reloads the content.
 */
package com.dalravik.app.audio.ui

import android.view.View
import androidx.core.app.ActivityCompat

class AudioIndexClickListener(private val fragment: AudioIndexFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }
            1 -> {
                // The list is reversed only when the opposite pointer is the selected one, so
                // tapping the current order again does nothing. Reversing [1, 2, 3] gives [3, 2,
                // 1].
                if (fragment.binding.positionPointerTop.isSelected) {
                    fragment.binding.positionPointerBottom.isSelected = true
                    fragment.binding.positionPointerTop.isSelected = false
                    // reversed() builds a new list, so replaceItems can clear items without losing
                    // the data.
                    fragment.adapter.replaceItems(fragment.adapter.items.reversed())
                }
            }
            2 -> {
                if (fragment.binding.positionPointerBottom.isSelected) {
                    fragment.binding.positionPointerTop.isSelected = true
                    fragment.binding.positionPointerBottom.isSelected = false
                    fragment.adapter.replaceItems(fragment.adapter.items.reversed())
                }
            }
            else -> {
                fragment.viewModel.loadContent()
            }
        }
    }
}
