/*
 * Makes the controller view visible on true. False leaves it as it is, and a null value throws at
 * !!.
 */
package com.dalravik.app.audio.ui

/** Shows the audio controller when requested. */
internal class AudioFragmentEnsureSubscribe8(private val fragment: AudioFragment) : (Boolean?) -> Unit {

    override fun invoke(bool: Boolean?) {
        if (bool!!) {
            AudioFragment.requireBinding(fragment).readerAudioControllerView.visibility = android.view.View.VISIBLE
        }
    }
}
