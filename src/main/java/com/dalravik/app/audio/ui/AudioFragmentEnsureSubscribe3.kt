package com.dalravik.app.audio.ui

import com.evbetor.app.util.ToastUtil

/** Shows a message from the chapter list as a toast. */
internal class AudioFragmentEnsureSubscribe3(private val fragment: AudioFragment) : (String) -> Unit {

    /**
     * The string is passed on unchanged. requireContext throws if the fragment is detached.
     */
    override fun invoke(it: String) {
        ToastUtil.show(fragment.requireContext(), it)
    }
}
