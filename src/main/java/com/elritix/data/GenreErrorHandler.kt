/*
 * Handles a failure: completes the stream when the captured genre list is non-empty, and passes
 * the error on only when it is empty.
 */
package com.elritix.data

import com.elritix.data.network.model.GenreModel
import io.reactivex.Emitter

internal class GenreErrorHandler(
    private val genre: List<GenreModel>,
    private val emitter: Emitter<List<GenreModel>>,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (genre.isEmpty()) emitter.onError(error) else emitter.onComplete()
    }
}
