package com.evbetor.app.view

import app.bookstore.model.ShareContent
import app.state.ComponentResource
import app.state.ErrorState
import app.state.SuccessState
import errors.toResolvedError
import io.reactivex.functions.Function

/** kind 0: the loaded share content as a success; kind 1: a failed load as an error result. */
class ShareResultMapper(val kind: Int) : Function<Any, ComponentResource<ShareContent>> {
    override fun apply(value: Any): ComponentResource<ShareContent> = when (kind) {
        0 -> ComponentResource(SuccessState, value as ShareContent)
        else -> (value as Throwable).toResolvedError().let { ComponentResource(ErrorState(it.code, it.desc), null) }
    }
}
