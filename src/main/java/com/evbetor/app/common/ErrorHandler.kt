package com.evbetor.app.common

import android.content.Context
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform
import com.evbetor.app.domain.LotteryState
import errors.ErrorMessages

object ErrorHandler {

    @JvmStatic
    fun toMessage(context: Context, failure: LotteryState.Failure): String =
        ErrorMessages.getMessage(context, failure.message, failure.code)

    @JvmStatic
    fun getMessage(context: Context, failure: LotteryState.Failure): String = toMessage(context, failure)

    @JvmStatic
    fun getMessage(context: Context, code: Int, desc: String?): String = ErrorMessages.getMessage(context, desc, code)
}

fun resolveError(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)
