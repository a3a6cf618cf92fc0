package com.elritix.common.transform

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.model.MessageModel
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.j_2
import io.reactivex.internal.operators.observable.l_2
import io.reactivex.subjects.f_2
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

internal object ExceptionTransform {
    private val serializer: Moshi by lazy { Moshi.Builder().build() }
    /**
     * Shared by all callers; only HTTP errors whose body code is between 5003 and 5999 are pushed
     * here.
     */
    private val messageSubject: f_2<MessageModel> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")

    @JvmStatic
    fun registerExpiredCallback(action: (MessageModel) -> Unit): LambdaObserver {
        val throttled = j_2(messageSubject, 2).i(5L, TimeUnit.SECONDS)
        return l_2(
            throttled,
            FunctionAdapter(0, { message: Any? -> action(message as MessageModel) }),
            io.reactivex.internal.functions.b_2.d,
            io.reactivex.internal.functions.b_2.c
        ).e() as LambdaObserver
    }

    @JvmStatic
    fun toResolvedError(e: Throwable): ResolvedErrorException {
        // Every error is printed, including ones that are already resolved.
        e.printStackTrace()
        val unknownErrorMsg = "UNKNOWN ERROR"
        return when (e) {
            is JsonDataException -> {
                // Malformed JSON maps to -4 for both codes, keeping the cause.
                ResolvedErrorException(
                    -4,
                    e.message ?: unknownErrorMsg,
                    -4,
                    e
                )
            }
            is HttpException -> {
                try {
                    val response = e.response()
                    if (response != null) {
                        // A missing error body becomes an empty string; if that yields no model,
                        // the generic error below is returned.
                        val body = response.errorBody()?.string() ?: ""
                        val errorModel = ErrorModelJsonAdapter(serializer).fromJson(body)
                        if (errorModel != null) {
                            // Codes in this range are passed on to the expired callbacks
                            if (errorModel.code in 5003..5999) {
                                messageSubject.onNext(
                                    MessageModel(errorModel.code, errorModel.message)
                                )
                            }
                            // The body's code and message are used; the HTTP status is kept as the
                            // third argument.
                            return ResolvedErrorException(errorModel.code, errorModel.message, e.code())
                        }
                    }
                } catch (e2: Exception) {
                    // An unreadable error body falls back to the generic error below
                }
                // Reached when there is no response, no parsed model, or reading the body threw.
                ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
            }
            is IOException -> {
                // Any IOException that gets this far maps to -1 for both codes.
                ResolvedErrorException(
                    -1,
                    "SERVER CONNECTION FAILED",
                    -1
                )
            }
            is ResolvedErrorException -> {
                // A resolved error passes through as the same instance, so resolving it twice
                // changes nothing.
                e
            }
            else -> {
                // Any other error keeps its own message where it has one.
                ResolvedErrorException(-2, e.message ?: unknownErrorMsg, -2)
            }
        }
    }
}
