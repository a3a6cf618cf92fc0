/*
 * Stores the Boolean as the fragment's first-load flag; when true, it wires the seek bar listener,
 * controller owner and timer state, then refreshes the chapter.
 */
package com.dalravik.app.audio.ui

internal class EnsureSubscribeCallback(
    private val outer: AudioFragment
) : Function1<Boolean, Unit> {
    override fun invoke(invoke: Boolean) {
        outer.isFirstLoad = invoke
        if (invoke) {
            outer.requireBinding().sbAudioProgress.setOnSeekBarChangeListener(AudioSeekBarListener(outer, 0))
            outer.requireBinding().readerAudioControllerView.owner = app.dispatch.MultiDispatcher(outer, 0)
            outer.requireBinding().readerAudioControllerView.setTimerState(outer.getTimerInfo().timerState)
        }
        // The refresh needs a non-null chapterState and the flag just stored, so a false argument
        // skips it.
        if (outer.chapterState != null && outer.isFirstLoad) {
            outer.isChapterLoading = false
            outer.audioViewModel.refreshChapter()
        }
    }
}
