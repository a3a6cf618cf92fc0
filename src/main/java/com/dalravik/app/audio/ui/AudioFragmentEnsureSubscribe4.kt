/*
 * Handles the recommendation list result. On success the adapter gets the list, and the container
 * and list views are shown only when it has entries. On error the container is hidden and the list
 * view is made visible.
 */
package com.dalravik.app.audio.ui

import app.binding2.AudioPlayerBinding as AudioFragmentBinding
import app.audio.AudioRecommendList
import app.state.ComponentResource
import app.state.ErrorState
import state.SuccessState

/** Fills the list of recommended audio books. */
internal class AudioFragmentEnsureSubscribe4(private val fragment: AudioFragment) : (ComponentResource<*>) -> Unit {

    override fun invoke(componentResource: ComponentResource<*>) {
        val state = componentResource.state
        if (state == SuccessState) {
            val audioRecommendList = componentResource.data as AudioRecommendList?
            @Suppress("UNCHECKED_CAST") fragment.recommendAdapter.setNewData(audioRecommendList?.list as List<app.audio.AudioOtherBook>?)
            if (audioRecommendList != null) {
                val list = audioRecommendList.list
                val llContainer = fragment.viewBinding!!.llContainer
                // 0 is View.VISIBLE and 8 is View.GONE, so an empty list hides both views.
                llContainer.setVisibility(if (!list.isEmpty()) 0 else 8)
                val audioSameList = fragment.viewBinding!!.audioSameList
                audioSameList.setVisibility(if (!list.isEmpty()) 0 else 8)
            }
        } else if (state is ErrorState) {
            val llContainer2 = fragment.viewBinding!!.llContainer
            llContainer2.setVisibility(8)
            val audioSameList2 = fragment.viewBinding!!.audioSameList
            audioSameList2.setVisibility(0)
        }
    }
}
