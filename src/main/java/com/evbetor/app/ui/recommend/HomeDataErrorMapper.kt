package com.evbetor.app.ui.recommend

import com.evbetor.app.util.SharedHelpers
import je.ErrorState
import je.LoadResult

/**
 * Any failure becomes an ErrorState with a null page, so callers receive a LoadResult, not the
 * Throwable.
 */
object HomeDataErrorMapper : Function1<Throwable, LoadResult<HomePage?>?>{
    override fun invoke(it: Throwable): LoadResult<HomePage?> {
        val code = SharedHelpers.errorCode(it, "it", it)
        val desc = SharedHelpers.errorMessage("desc", it)
        return LoadResult(ErrorState(code, desc), null)
    }
}
