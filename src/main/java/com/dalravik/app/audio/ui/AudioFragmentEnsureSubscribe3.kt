package com.dalravik.app.audio.ui

import com.google.android.gms.internal.appset.f_2

/** Shows a message from the chapter list as a toast. */
internal class AudioFragmentEnsureSubscribe3(private val fragment: AudioFragment) : (String) -> Unit {

    /**
     * The string is passed on unchanged. requireContext throws if the fragment is detached.
     */
    override fun invoke(it: String) {
        f_2.i(fragment.requireContext(), it)
    }
}
