/*
 * Shows the add-to-collection result on the library button. On success, the returned number sets
 * the button's selected state and label; an error only shows a toast built by
 * MiscHelpers.errorMessage.
 */
package com.dalravik.app.audio.ui

import app.dispatch.MiscHelpers
import com.evbetor.app.util.ToastUtil
import app.binding2.AudioPlayerBinding as AudioFragmentBinding
import and.legendnovel.app.R
import app.state.ComponentResource
import app.state.ErrorState
import state.SuccessState

/** Updates the library button after adding the book to the collection. */
internal class AudioFragmentEnsureSubscribe5(private val fragment: AudioFragment) : (ComponentResource<*>) -> Unit {

    override fun invoke(componentResource: ComponentResource<*>) {
        val num = componentResource.data as Int?
        val state = componentResource.state
        if (state is SuccessState) {
            val audioFragmentBinding = fragment.viewBinding!!
            // Any value but 2, null included, marks the button selected with the collected label;
            // 2 leaves it unselected with the collect label.
            audioFragmentBinding.ibAudioLib.setSelected(num == null || num != 2)
            val audioFragmentBinding2 = fragment.viewBinding!!
            val text = fragment.getString(
                if (num == null || num != 2) R.string.audio_collectioned else R.string.audio_collection
            )
            audioFragmentBinding2.ibAudioLib.setText(text)
            // Only 1 also shows the success toast. For example, 1 selects and toasts, 3 selects
            // without a toast, and 2 unselects without a toast.
            if (num != null && num == 1) {
                ToastUtil.show(fragment.requireContext(), fragment.getString(R.string.audio_collection_success))
            }
        } else if (state is ErrorState) {
            val context = fragment.requireContext()
            val message = MiscHelpers.errorMessage(context, state.message, state.code)
            ToastUtil.show(fragment.requireContext(), message)
        }
    }
}
