package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel

/**
 * Forwarder for invoking the success handler with model (ChapterDetailNewModel).
 */
private class ChapterDetailSuccessWrapper(
    private val handleSuccess: (ChapterDetailNewModel) -> Any
) : (ChapterDetailNewModel) -> Unit {
    /**
     * Whatever handleSuccess returns is discarded, adapting it to a Unit-returning callback.
     */
    override fun invoke(model: ChapterDetailNewModel) {
        handleSuccess(model)
    }
}
