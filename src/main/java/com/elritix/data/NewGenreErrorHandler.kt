/*
 * Handles a failure: when no model was captured (null) the error is passed on; when a model is
 * already held the stream just completes.
 */
package com.elritix.data

import com.elritix.data.network.model.NewGenreListModel
import io.reactivex.Emitter

internal class NewGenreErrorHandler(
    private val genre: NewGenreListModel?,
    private val emitter: Emitter<NewGenreListModel>,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (genre == null) emitter.onError(throwable) else emitter.onComplete()
    }
}
