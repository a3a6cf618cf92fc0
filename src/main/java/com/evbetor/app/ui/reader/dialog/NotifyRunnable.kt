/*
 * Rx Action that, when run, pushes an empty-state LoadResult with no payload into the view model's
 * stateSubject.
 */
package com.evbetor.app.ui.reader.dialog

import io.reactivex.functions.Action
import loadstate.EmptyState
import loadstate.LoadResult

class NotifyRunnable(private val `$this`: ReaderDialogViewModel) : Action {
    override fun run() {
        `$this`.stateSubject.onNext(LoadResult(EmptyState, null))
    }
}
