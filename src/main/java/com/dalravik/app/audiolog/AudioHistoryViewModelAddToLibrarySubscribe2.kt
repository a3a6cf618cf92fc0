/*
 * Turns a Throwable into an error Resource and emits it on the view model's addResultSubject.
 */
package com.dalravik.app.audiolog

import errors.ErrorResolver as z_2
import resource.Resource
import resource.ResourceState

internal class AudioHistoryViewModelAddToLibrarySubscribe2(private val function: AudioHistoryViewModel) : (Throwable) -> Unit {

    override operator fun invoke(errorite: Throwable) {
        // Code and description both come from ErrorResolver.resolve, and the Resource carries no
        // data.
        function.addResultSubject.onNext(
            Resource(
                ResourceState.Error(
                    z_2.resolve(errorite).code,
                    z_2.resolve(errorite).desc
                ), null
            )
        )
    }
}
