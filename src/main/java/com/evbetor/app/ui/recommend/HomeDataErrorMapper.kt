package com.evbetor.app.ui.recommend

import com.evbetor.app.util.SharedHelpers
import app.state.ErrorState
import app.state.ComponentResource

/**
 * Any failure becomes an ErrorState with a null page, so callers receive a ComponentResource, not the
 * Throwable.
 */
object HomeDataErrorMapper : Function1<Throwable, ComponentResource<HomePage?>?>{
    override fun invoke(it: Throwable): ComponentResource<HomePage?> {
        val code = SharedHelpers.errorCode(it, "it", it)
        val desc = SharedHelpers.errorMessage("desc", it)
        return ComponentResource(ErrorState(code, desc), null)
    }
}
