/*
 * Sets the play button image to the emitted drawable resource id; the value must not be null,
 * since !! throws.
 */
package com.dalravik.app.audio.ui

/** Sets the play button icon. */
internal class AudioFragmentEnsureSubscribe7(private val fragment: AudioFragment) : (Int?) -> Unit {

    override fun invoke(num: Int?) {
        val audioFragmentBinding = AudioFragment.requireBinding(fragment)
        audioFragmentBinding.ibAudioPlay.setImageResource(num!!)
    }
}
