/*
 * Reacts to a signal by ignoring its value. Depending on caseId, it publishes a fixed success
 * result and sets isNewChapter.
 */
package com.dalravik.app.audio.viewmodel

import io.reactivex.functions.Consumer
import app.state.ChapterSuccess
import app.state.ComponentResource

class AudioViewModelFlagConsumer(
    val viewModel: BookAudioViewModel,
    val caseId: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (caseId) {
            0 -> {
                viewModel.recommendSubject.onNext(ComponentResource(ChapterSuccess, 0))
                viewModel.isNewChapter = false
            }

            else -> {
                // Any caseId other than 0 takes this branch, marks the chapter as new and sends 1
                // to prepareSubject.
                viewModel.prepareSubject.onNext(ComponentResource(ChapterSuccess, 1))
                viewModel.isNewChapter = true
            }
        }

    }
}
