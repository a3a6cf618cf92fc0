package com.evbetor.app.ui.recommend

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import je.ErrorState
import je.LoadResult

/**
 * Any failure becomes an ErrorState with a null page, so callers receive a LoadResult, not the
 * Throwable.
 */
object HomeDataErrorMapper : Function1<Throwable, LoadResult<HomePage?>?>{
    override fun invoke(it: Throwable): LoadResult<HomePage?> {
        val code = a_2.b(it, "it", it)
        val desc = a_2.p("desc", it)
        return LoadResult(ErrorState(code, desc), null)
    }
}
