package com.dalravik.app.audio.ui

import app.dispatch.MiscHelpers
import com.evbetor.app.util.ToastUtil
import app.binding2.AudioPlayerBinding as AudioFragmentBinding
import and.legendnovel.app.R
import app.state.ComponentResource
import app.state.ErrorState
import state.SuccessState

/** Updates the library button after removing the book from the collection. */
internal class AudioFragmentEnsureSubscribe6(private val fragment: AudioFragment) : (ComponentResource<*>) -> Unit {

    /**
     * Success always resets the button to unselected with the audio_collection text, whatever the
     * data holds.
     */
    override fun invoke(componentResource: ComponentResource<*>) {
        val state = componentResource.state
        if (state is SuccessState) {
            fragment.viewBinding!!.ibAudioLib.setSelected(false)
            val audioFragmentBinding = fragment.viewBinding!!
            audioFragmentBinding.ibAudioLib.setText(fragment.getString(R.string.audio_collection))
            ToastUtil.show(fragment.requireContext(), fragment.getString(R.string.audio_remvoe_collection_success))
        } else if (state is ErrorState) {
            // On error the button stays as it was. Only the message from MiscHelpers.errorMessage is passed on.
            val context = fragment.requireContext()
            val message = MiscHelpers.errorMessage(context, state.message, state.code)
            ToastUtil.show(fragment.requireContext(), message)
        }
    }
}
