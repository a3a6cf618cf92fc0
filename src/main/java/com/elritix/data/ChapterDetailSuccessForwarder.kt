/*
 * Adapts a handler returning Any into one returning Unit. It calls the handler once per model,
 * discards its result, and lets any exception it throws propagate.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel

/**
 * Success handler that forwards [ChapterDetailNewModel] to [handleSuccess].
 */
private class ChapterDetailSuccessForwarder(
    private val handleSuccess: (ChapterDetailNewModel) -> Any
) : (ChapterDetailNewModel) -> Unit {
    override fun invoke(it: ChapterDetailNewModel) {
        handleSuccess(it)
    }
}
